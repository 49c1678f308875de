#!/bin/sh
# Stand-in for the BEA WebLogic 7.0 start script (not WebLogic). It records the server as running,
# with these credentials, in server.running of the install folder, reports the Admin Server started
# and runs until "weblogic.Admin SHUTDOWN" (the stand-in weblogic.jar) removes that record.
WLS_USER=system
WLS_PW=weblogic
SERVER_NAME=myserver
cd "$(dirname "$0")/../.." || exit 1
echo "$WLS_USER $WLS_PW $SERVER_NAME" > server.running
echo "<Notice> <WebLogicServer> <Started WebLogic Admin Server \"$SERVER_NAME\" (stand-in)>"
while [ -f server.running ]; do sleep 1; done
echo "<Notice> <WebLogicServer> <Server \"$SERVER_NAME\" shut down>"

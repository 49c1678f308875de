#!/bin/sh
# Stand-in for the IBM WebSphere stopServer script (not WebSphere): removes the running record.
cd "$(dirname "$0")/.." || exit 1
rm -f server.running
echo "Server server1 stop completed."

#!/bin/sh
# Stand-in for the IBM WebSphere startServer script (not WebSphere): records the server as running.
cd "$(dirname "$0")/.." || exit 1
touch server.running
echo "Server server1 open for e-business (stand-in)"

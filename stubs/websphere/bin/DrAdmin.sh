#!/bin/sh
# Stand-in for the IBM WebSphere DrAdmin tool (not WebSphere): "-version" prints the product lines
# that IBMServer reads, "-testConnection" tells whether startServer.sh has started the server.
cd "$(dirname "$0")/.." || exit 1
case "$*" in
  *-version*)
    echo "IBM WebSphere Application Server stand-in"
    echo "WebSphere Technology for Developers V5.0" ;;
  *-testConnection*)
    if [ -f server.running ]; then
      echo "The runtime utility server is running."
    else
      echo "The runtime utility server is not running."
    fi ;;
esac

#!/bin/sh
# Stand-in for the IBM WebSphere SEAppInstall tool (not WebSphere): "-install <ear>" copies the
# application into installedApps.
ear="$2"
cd "$(dirname "$0")/.." || exit 1
if [ "$1" != "-install" ] || [ ! -f "$ear" ]; then
  echo "No application to install: $ear"
  echo "Installation Stopping: Return Code 1."
  exit 1
fi
mkdir -p installedApps && cp "$ear" installedApps/ || { echo "Installation Stopping: Return Code 1."; exit 1; }
echo "Installing $(basename "$ear") into installedApps"
echo "Installation Completed Successfully"

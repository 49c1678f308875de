#!/bin/sh
# Stand-in for the JBoss 3.0.0 start script (not JBoss). "--version" prints the version line that
# JBossServer reads. Run without arguments it reports itself started and then deploys each archive
# copied into server/default/deploy, printing "<archive> is deployed." once the copy has settled.
cd "$(dirname "$0")/.." || exit 1
if [ "$1" = "--version" ]; then
  echo "JBoss 3.0.0 stand-in"
  exit 0
fi
echo "[Server] JBoss stand-in Started in 0m:0s:10ms"
deployed=""
while true; do
  for archive in server/default/deploy/*; do
    [ -f "$archive" ] || continue
    name=$(basename "$archive")
    size=$(wc -c < "$archive")
    case "$deployed" in
      *" $name:$size "*) ;;
      *) sleep 1
         if [ "$(wc -c < "$archive")" = "$size" ]; then
           deployed="$deployed $name:$size "
           echo "[MainDeployer] Deployed package: $name is deployed."
         fi ;;
    esac
  done
  sleep 1
done

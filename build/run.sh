#!/usr/bin/env bash
# Runs the app: starts the backend stand-in, then the app on Robolectric as its host (src/test/java/host/RunApp.kt),
# pointed at the stand-in. Each argument is a step (RunApp.act): a text to tap, #id, field=value, enter:field, back,
# push:json, notify:title|extras, open-notification, link:uri (as the first step: the app starts from it).
# FIX=lat,lng sets the phone's GPS fix, PLACE=province,city,district the place its geocoder gives for it.
# Prints the texts on screen, writes target/run/screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${PORT:-8099}
mkdir -p target/run
python3 stubs/server/server.py --port "$port" > target/run-server.log 2>&1 &
server=$!
trap 'kill $server' EXIT
sleep 1
printf '%s\n' "$@" > target/run/steps.txt
mvn -B -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false -Dserver="http://127.0.0.1:$port/" ${FIX:+-Dfix="$FIX"} ${PLACE:+-Dplace="$PLACE"} \
  > target/run/app.log 2>&1 || true
grep -E '^(RUN|  )' target/run/app.log || true
echo "app log: target/run/app.log, server log: target/run-server.log"

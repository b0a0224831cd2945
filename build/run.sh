#!/usr/bin/env bash
# Runs the app: starts the backend stand-in, then the app on Robolectric as its host (src/test/java/host/RunApp.kt),
# pointed at the stand-in. Taps: build/run.sh "同意" "我的" ...  Prints the texts on screen, writes target/run/screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${PORT:-8099}
python3 stubs/server/server.py --port "$port" > target/run-server.log 2>&1 &
server=$!
trap 'kill $server' EXIT
sleep 1
tap=$(IFS=,; echo "$*")
mvn -B -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false -Dserver="http://127.0.0.1:$port/" -Dtap="$tap" |
  grep -E '^(RUN|  )' || true
echo "server log: target/run-server.log"

#!/usr/bin/env bash
# The start: runs the game server's stand-in (stubs/server) on this machine, starts the app's
# launcher activity under Robolectric pointed at it, prints the screen it lands on and saves
# target/screen.png, then stops the stand-in.  Usage: bash start.sh [port]
set -euo pipefail
cd "$(dirname "$0")"
port=${1:-8080}
gson=${M2_REPO:-$HOME/.m2/repository}/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar
[ -f "$gson" ] || mvn -q dependency:get -Dartifact=com.google.code.gson:gson:2.8.9
mkdir -p target
java -cp "$gson" stubs/server/StubServer.java --port "$port" > target/stub-server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
for i in $(seq 1 100); do
  curl -s -o /dev/null "http://127.0.0.1:$port/public/api/v1/getSession" && break
  sleep 0.2
done
mvn -q test -Dtest=LauncherRun -Dsurefire.failIfNoSpecifiedTests=false -Dsattamatka.server="http://127.0.0.1:$port/"
echo "stand-in server log:"; cat target/stub-server.log

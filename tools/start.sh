#!/usr/bin/env bash
# start.sh [SCRIPT_FILE | -e 'step; step; ...']
# Starts the backends' stand-in server and the app under Robolectric from its launcher activity, pointed at
# the server, and plays the script's user actions (host/java/.../AppHost.kt lists the steps). Prints what the
# screen shows after each step and saves it as app/target/host-screens/step-NN.png.
# Builds what it needs in one reactor (-pl app -am: android-libs and android-test-libs too), so it needs
# nothing installed in the local repository; the other modules have no AppHost and run no test.
set -euo pipefail
cd "$(dirname "$0")/.."
args=()
if [ "${1:-}" = "-e" ]; then args+=("-Dhost.steps=$2"); elif [ -n "${1:-}" ]; then args+=("-Dhost.script=$(realpath "$1")"); fi
mvn -B -q -pl app -am test-compile surefire:test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false \
    -Dhost.out="$PWD/app/target/host-screens" "${args[@]}" -Dsurefire.useFile=false

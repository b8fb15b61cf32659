#!/bin/bash
# The start (README): the stand-in server, then the app on a TV box under Robolectric, driven by the remote's
# commands (see TvBox.java). bash start.sh [input-file]; with no file the commands come from standard input.
log=$(mktemp)
if [ -n "$1" ]; then input=$(realpath "$1"); else input=$(mktemp); cat > "$input"; fi
cd "$(dirname "$0")" || exit 1
mvn -B -q -o test-compile >/dev/null 2>&1 || mvn -B -q test-compile || exit 1
run() { mvn -B -q "$@" surefire:test -Dtest=TvBox -Dtvbox.input="$input" -DfailIfNoTests=false -Dsurefire.failIfNoSpecifiedTests=false; }
run -o 2>&1 | grep -v "^Invalid ID 0x\|requires Java 21" | tee "$log"; grep -q "in offline mode" "$log" && run; rm -f "$log"; [ -n "$1" ] || rm -f "$input"

#!/bin/bash
# Compiles src/main/java and stubs/java with the Eclipse compiler (target/ecj.jar) into target/classes, prints the
# number of compile errors and fails on any (the tree compiles whole; every error is in target/compile.log).
set -uo pipefail
BASE=$1; CP=$2
T=$BASE/target
# android-all carries a few java.lang classes of its own, which hide the JDK's from ecj: give it a copy without them
AA=$(tr ':' '\n' <<< "$CP" | grep '/android-all-' | head -1)
if [ ! -f "$T/android-all-nojava.jar" ]; then cp "$AA" "$T/android-all-nojava.jar" && zip -qd "$T/android-all-nojava.jar" 'java/*'; fi
CP=${CP//$AA/$T/android-all-nojava.jar}
java -jar "$T/ecj.jar" -17 -nowarn -encoding UTF-8 -d "$T/classes" -cp "$CP" \
  "$BASE/src/main/java" "$BASE/stubs/java" > "$T/compile.log" 2>&1
rc=$?
n=$(grep -oE '[0-9]+ problems? \(([0-9]+) errors?' "$T/compile.log" | grep -oE '[0-9]+ errors?' | grep -oE '[0-9]+' | tail -1)
n=${n:-0}
echo "COMPILE ERRORS: $n (details: target/compile.log)"
if [ "$n" -gt 0 ] || [ "$rc" -ne 0 ]; then cat "$T/compile.log"; exit 1; fi
exit 0

#!/usr/bin/env bash
# Staging (see README): bring every file of pending/ back into src/main/java, then compile and
# move each file with errors back to pending/ (same relative path), repeating until the build is
# clean. Kotlin errors are handled first (javac only runs after kotlinc). Uses git mv inside a
# git work tree, plain mv elsewhere. Run from the project's root: bash tools/restage.sh
set -uo pipefail
mvcmd() { if git rev-parse --is-inside-work-tree >/dev/null 2>&1; then git mv -k "$1" "$2"; else mv "$1" "$2"; fi; }
root=$(pwd); log=${RESTAGE_LOG:-target/restage}; mkdir -p "$log"
if [ -d pending/src ]; then
  (cd pending && find src -type f) | while read -r f; do mkdir -p "$(dirname "$f")"; mvcmd "pending/$f" "$f"; done
fi
# target/classes holds the AAR classes plus the app's: start from the AAR classes alone and drop
# the app's classes before each round, so no class of a file moved back to pending/ stays behind
rm -rf target/classes && mvn -B -o -q generate-sources > "$log/generate.log" 2>&1 || { tail -30 "$log/generate.log"; exit 1; }
(cd target/classes && find . -type f | sort) > "$log/aar-classes.txt"
round=0
while true; do
  round=$((round+1))
  (cd target/classes && find . -type f | sort | comm -23 - "$root/$log/aar-classes.txt" | xargs -r rm -f)
  if mvn -B -o -q compile > "$log/round-$round.log" 2>&1; then echo "round $round: clean"; break; fi
  files=$(grep -oE "^\[ERROR\] $root/src/main/java/[^:]+\.kt" "$log/round-$round.log" | sed "s#^\[ERROR\] $root/##" | sort -u)
  [ -n "$files" ] || files=$(grep -oE "^\[ERROR\] $root/src/main/java/[^:]+\.java" "$log/round-$round.log" | sed "s#^\[ERROR\] $root/##" | sort -u)
  if [ -z "$files" ]; then echo "round $round: the build fails outside src/main/java"; tail -30 "$log/round-$round.log"; exit 1; fi
  n=0
  for f in $files; do mkdir -p "pending/$(dirname "$f")"; mvcmd "$f" "pending/$f"; n=$((n+1)); done
  echo "round $round: $n files to pending/"
done
find src/main/java pending -depth -type d -empty -delete 2>/dev/null
echo "in the build: $(find src/main/java -type f | wc -l), pending: $(find pending -type f 2>/dev/null | wc -l)"

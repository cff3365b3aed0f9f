#!/usr/bin/env bash
# Explode the AARs named in LIST_FILE (a class path written by
# maven-dependency-plugin:build-classpath -DincludeTypes=aar) into DEST_DIR/<aar-name>/
# (classes.jar, libs/, res/, R.txt, AndroidManifest.xml) and apply aapt2->aapt1 fixups to res/.
# If the AAR set changed since the last run, DEST_DIR and STALE_DIR (the class output
# directory the AAR classes were unzipped into) are wiped first, so no stale classes remain.
# usage: explode-aars.sh LIST_FILE DEST_DIR STALE_DIR
set -euo pipefail
LIST=$1 DEST=$2 STALE=$3
aars=()
if [ -s "$LIST" ]; then IFS=: read -r -a aars < <(tr -d "\n" < "$LIST") || true; fi
if [ -d "$DEST" ] && ! cmp -s "$LIST" "$DEST/.list"; then
  echo "explode-aars: AAR set changed, wiping $DEST and $STALE"
  rm -rf "$DEST" "$STALE"
fi
mkdir -p "$DEST"
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  out="$DEST/$name"
  [ -f "$out/.stamp" ] && continue
  rm -rf "$out"; mkdir -p "$out"
  if command -v unzip >/dev/null; then
    unzip -qq -o "$aar" 'classes.jar' 'libs/*' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$out" 2>/dev/null || [ $? -eq 11 ]
  else
    (cd "$out" && jar xf "$aar")
  fi
  if [ -d "$out/res" ]; then
    # aapt2 -> aapt1: <id name="x"/> -> <item type="id" .../>; no format on android: attrs in
    # styleables; percent dimens -> fraction items; forward @id/ references -> @+id/
    find "$out/res" -path '*/values*/*.xml' -type f -exec sed -E -i \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([-+0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    find "$out/res" \( -path '*/layout*/*.xml' -o -path '*/menu*/*.xml' -o -path '*/xml*/*.xml' -o -path '*/transition*/*.xml' \) \
      -type f -exec sed -i 's#="@id/#="@+id/#g' {} +
  fi
  touch "$out/.stamp"
done
cp "$LIST" "$DEST/.list" 2>/dev/null || : > "$DEST/.list"
echo "explode-aars: ${#aars[@]} AARs in $DEST"

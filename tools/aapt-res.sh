#!/usr/bin/env bash
# Compile the app's res/ and every exploded AAR's res/ with Debian's aapt (aapt1) into one
# resource APK (Robolectric's binary resources) and the app's R.java. Every other package
# that names R (the app's packages in R_PACKAGES, and each library whose AAR has a non-empty
# R.txt) gets an R whose nested classes extend the app's: the same ids under every name,
# without a 2 MB copy per package. Skipped when the APK is newer than every input.
# usage: aapt-res.sh MANIFEST APP_RES_DIR AAR_DIR GEN_SRC_DIR OUT_APK R_PACKAGES(a:b:c)
set -euo pipefail
MANIFEST=$1 APPRES=$2 AARDIR=$3 GEN=$4 APK=$5 RPKGS=${6:-}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
inputs=("$MANIFEST" "$AARDIR" "$0"); [ -d "$APPRES" ] && inputs+=("$APPRES")
if [ -f "$APK" ] && [ -d "$GEN" ] && [ -z "$(find "${inputs[@]}" -newer "$APK" -print -quit)" ]; then
  echo "aapt: up to date"; exit 0
fi
res=(); pkgs=()
[ -d "$APPRES" ] && res+=(-S "$APPRES")
for d in "$AARDIR"/*/; do
  d=${d%/}
  # the old support library (android.support.*, loaded by Stripe 9.1.1) redefines AndroidX attrs, which aapt rejects: not merged, its R takes the app's ids
  [ -d "$d/res" ] && ! grep -q 'package="android\.support\.' "$d/AndroidManifest.xml" 2>/dev/null && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(grep -o '[[:space:]]package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/.*package="\([^"]*\)"/\1/')
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
rm -rf "$GEN" "$APK"; mkdir -p "$GEN" "$(dirname "$APK")"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${res[@]}" -J "$GEN" -F "$APK"
app=$(grep -o '[[:space:]]package="[^"]*"' "$MANIFEST" | head -1 | sed 's/.*package="\([^"]*\)"/\1/')
rjava="$GEN/${app//.//}/R.java"
sed -i 's/public static final class /public static class /' "$rjava"
types=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' "$rjava")
IFS=: read -r -a own <<< "$RPKGS"
for pkg in "${own[@]}" "${pkgs[@]}"; do
  [ -n "$pkg" ] && [ "$pkg" != "$app" ] || continue
  f="$GEN/${pkg//.//}/R.java"; [ -f "$f" ] && continue
  mkdir -p "$(dirname "$f")"
  { echo "package $pkg;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $app.R.$t {}"; done
    echo "}"; } > "$f"
done
echo "aapt: $(( ${#res[@]} / 2 )) res dirs, R for $app + ${#own[@]} app packages + ${#pkgs[@]} library packages -> $APK"

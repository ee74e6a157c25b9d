#!/usr/bin/env bash
# Unpack the AARs Maven copied, put their classes in target/classes, and compile app + AAR
# resources with Debian's aapt v1 (R.java for the app and every library package, resources.ap_).
# usage: aapt.sh <src/main> <dir of *.aar> <target dir> <framework-res.apk>
set -euo pipefail
MAIN=$1; AARFILES=$2; TARGET=$3; ANDROID_JAR=$4
AARS=$TARGET/aar; OUT=$TARGET/aapt; GEN=$TARGET/generated-sources/aapt; CLASSES=$TARGET/classes
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$ANDROID_JAR" ] || { echo "$ANDROID_JAR missing: apt-get install -y android-framework-res" >&2; exit 1; }
unz() { if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (mkdir -p "$2" && cd "$2" && jar xf "$1"); fi; }

rm -rf "$AARS" "$OUT" "$GEN"; mkdir -p "$AARS" "$OUT/res" "$GEN" "$CLASSES"
for f in "$AARFILES"/*.aar; do
  name=$(basename "$f" .aar); unz "$f" "$AARS/$name"
  [ "$name" = monitor ] && continue            # test-only AAR: surefire adds its classes.jar
  for j in "$AARS/$name/classes.jar" "$AARS/$name"/libs/*.jar; do
    [ -f "$j" ] && unz "$j" "$CLASSES"
  done
done
rm -f "$CLASSES/META-INF/MANIFEST.MF"   # keep META-INF/*.kotlin_module: kotlinc needs them for top-level functions (isVisible)

# the app's res, with public.xml and ids.xml made from the hand-kept R.java so that aapt keeps its ids
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MAIN/AndroidManifest.xml" | head -1)
KEPT="$MAIN/java/${APP_PKG//.//}/R.java"
cp -r "$MAIN/res" "$OUT/res/app"
python3 "$(dirname "$0")/rpublic.py" public "$KEPT" "$OUT/res/app"
SARGS=(-S "$OUT/res/app"); PKGS=()
for d in "$AARS"/*/; do
  name=$(basename "$d"); [ "$name" = monitor ] && continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$OUT/res/$name"
    # aapt v1 gaps: <id name=".."/> tag, format= on android: attrs inside declare-styleable, forward @id/ refs
    find "$OUT/res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"[[:space:]]*/>#<attr name="\1"/>#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"[[:space:]]*/>#<attr name="\1"/>#g' {} +
    find "$OUT/res/$name" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    SARGS+=(-S "$OUT/res/$name")
  fi
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
ASSETS=(); [ -d "$MAIN/assets" ] && ASSETS=(-A "$MAIN/assets")
EXTRA=$(IFS=:; echo "${PKGS[*]}")
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MAIN/AndroidManifest.xml" "${SARGS[@]}" "${ASSETS[@]}" \
  -I "$ANDROID_JAR" -J "$GEN" -F "$TARGET/resources.ap_" \
  --output-text-symbols "$OUT" --extra-packages "$EXTRA"
set +x
# aapt's javadoc makes each full R.java ~2.3 MB; strip /* */ comments (perl-base is essential on Debian)
find "$GEN" -name R.java -exec perl -0777 -pi -e 's#/\*.*?\*/##gs; s#\n\s*\n#\n#g' {} +
# The hand-kept app R.java replaces aapt's; fail if any of its ints differ from what aapt assigned.
rm -f "$GEN/${APP_PKG//.//}/R.java"
python3 "$(dirname "$0")/rpublic.py" check "$KEPT" "$OUT/R.txt"

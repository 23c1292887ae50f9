#!/bin/bash
# Unpacks the AAR dependencies and runs Debian's aapt: classes of each AAR go into
# target/classes (test-only ones into target/test-classes), R for the app and every
# library package into target/generated-sources/r, and the resource package that
# Robolectric loads into target/resources.ap_.
set -e
cd "$(dirname "$0")/.."
T=${1:-target}
rm -rf $T/aar-unpacked $T/aar-classes $T/generated-sources/r
mkdir -p $T/aar-unpacked $T/aar-classes/main $T/aar-classes/test $T/generated-sources/r $T/classes $T/test-classes
RES_ARGS=()
PKGS=()
unpack() { # aar, classes dir
  local aar=$1 out=$2 name d
  name=$(basename "$aar" .aar)
  d=$T/aar-unpacked/$name
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/*' 2>/dev/null || true
  done
  if [ "$out" = "$T/aar-classes/main" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 edits: <id name=> items, format= on android: attrs, @id/ in layouts
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' {} +
    find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    RES_ARGS+=(-S "$d/res")
  fi
  if [ "$out" = "$T/aar-classes/main" ] && [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
}
for aar in $T/aars/main/*.aar; do unpack "$aar" $T/aar-classes/main; done
for aar in $T/aars/all/*.aar; do
  [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" $T/aar-classes/test
done
cp -r $T/aar-classes/main/. $T/classes/
cp -r $T/aar-classes/test/. $T/test-classes/
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  "${ASSETS[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$EXTRA" -F $T/resources.ap_
# The first commit's src/main/java/androidx/cardview/R.java is a second copy of this generated R;
# the compiler's exclude of that path leaves both out, so the generated one is compiled here.
javac -nowarn --release 17 -d $T/classes $T/generated-sources/r/androidx/cardview/R.java

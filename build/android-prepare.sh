#!/bin/bash
# Runs in generate-sources, after maven-dependency-plugin has copied every AAR into target/aar-files/.
#  0. unzips each AAR into target/aars/<name>/ and its classes.jar (and libs/*.jar) into target/classes;
#  1. runs Debian's aapt: R.java for the app and every library package, and the packaged resources (.ap_);
#  2. compiles the R classes into target/classes (only when the resources changed);
#  3. writes com/android/tools/test_config.properties so Robolectric loads that manifest and those resources.
set -euo pipefail
BASE=$1
T=$BASE/target
AARS=$T/aars
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$T/generated-sources/r
APK=$T/app-resources.ap_
STAMP=$T/r.stamp
mkdir -p "$T/classes" "$GEN" "$T/test-classes/com/android/tools"

if [ ! -d "$AARS" ] || [ -n "$(find "$T/aar-files" -newer "$AARS" -name '*.aar' | head -1)" ]; then
  rm -rf "$AARS"; mkdir -p "$AARS"
  for a in "$T"/aar-files/*.aar; do unzip -qo "$a" -d "$AARS/$(basename "$a" .aar)"; done
  # values written by newer AGP that aapt v1 refuses
  find "$AARS" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  for d in "$AARS"/*/; do
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$T/classes"; fi
    for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi; done
  done
  rm -rf "$T/classes/META-INF" "$STAMP"
fi

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=com.telrovio.learningcoursedominos
PROPS

# nothing to do when no resource or the manifest changed since the last run
if [ -f "$STAMP" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" -newer "$STAMP" | head -1)" ]; then exit 0; fi

# aapt v1 does not see an @+id declared later when a layout names it as @id/x: declare them all up front
mkdir -p "$T/aar-ids/values"
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$BASE/src/main/res" "$AARS"/*/res 2>/dev/null | sed 's#@+id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$T/aar-ids/values/ids.xml"

res_args=(-S "$BASE/src/main/res")
pkgs=()
for d in "$AARS"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
res_args+=(-S "$T/aar-ids")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$GEN" "$APK"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$GEN" -F "$APK" --extra-packages "$extra"
find "$T/classes" -name 'R.class' -o -name 'R$*.class' | xargs -r rm -f
javac -nowarn -encoding UTF-8 -d "$T/classes" $(find "$GEN" -name R.java)
touch "$STAMP"

#!/usr/bin/env bash
# Unpacks the AAR dependencies into target/classes, makes R with Debian's aapt for the app, for
# com.quanenia.common and for each AAR, and writes the config through which Robolectric finds
# the app's resources and manifest.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
t=$base/target
rm -rf "$t/aar-unpacked" "$t/generated-sources/r"
mkdir -p "$t/aar-unpacked" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res_args=()
[ -d stubs/res ] && res_args+=(-S stubs/res)
# R classes of the common library and of the stand-ins in stubs/ that read their own attributes
packages=com.quanenia.common:com.allen.library
for aar in "$t"/aars/*.aar; do
  dir=$t/aar-unpacked/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$t/classes"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/classes"; done
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages=$packages:$pkg
done
# Robolectric's own AAR dependencies (androidx.test): their classes jars join the test classpath
mkdir -p "$t/test-aar-jars"
for aar in "$t"/test-aars/*.aar; do
  unzip -p "$aar" classes.jar > "$t/test-aar-jars/$(basename "$aar" .aar).jar"
done
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  --extra-packages "$packages" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.quanenia.studentloanfamilyinfo
PROPS

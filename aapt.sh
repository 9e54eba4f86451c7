#!/bin/sh
# Unpacks the AARs that Maven copied to target/dependency onto the class paths, then runs aapt over
# the app's resources and theirs: it writes the R classes, the resource apk and Robolectric's config.
set -e
cd "$(dirname "$0")"
t=$PWD/target
res= packages=
for aar in $(find "$t/dependency" -name '*.aar' | sort); do
  d=$t/aar/$(basename "$aar" .aar)
  case $aar in */test/*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  rm -rf "$d" && mkdir -p "$d" "$out" && unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ ! -f "$jar" ] || unzip -qo "$jar" -d "$out"
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res="$res -S $d/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$t/resources.ap_" com.qualevel.stb.emu.free \
  > "$t/test-classes/com/android/tools/test_config.properties"

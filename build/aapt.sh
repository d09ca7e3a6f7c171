#!/bin/bash
# Links the app's res/ with the libraries' res/ through Debian's aapt: R for ar.zalvilin.tv and for every
# library package, and the resource apk and manifest that Robolectric reads (com/android/tools/test_config.properties).
set -e
base=$1
aars=$base/build/android-libs/target/aars
out=$base/target
res=(); pkgs=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
# threetenbp's time-zone rules go in the app's assets, where TzdbLoader reads them.
mkdir -p "$out/assets"
unzip -oq "$HOME/.m2/repository/org/threeten/threetenbp/1.6.8/threetenbp-1.6.8.jar" org/threeten/bp/TZDB.dat -d "$out/assets"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -A "$out/assets" -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}"):unnamed" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=ar.zalvilin.tv
PROPS

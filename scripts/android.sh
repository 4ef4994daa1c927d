#!/usr/bin/env bash
# Unpacks every aar that the build copied to target/aars: its classes join target/classes, which is on
# every compile and test classpath. Then compiles the app's resources with every library's through
# Debian's aapt: R sources for the app, com.tp.inappbilling and each library package, the resources apk
# (with every library's assets), and the test_config.properties through which Robolectric finds them.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aars"
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$target/classes"
for aar in "$aars"/*.aar; do
  dir="${aar%.aar}"
  [ -f "$dir.unpacked" ] && [ "$dir.unpacked" -nt "$aar" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  if [ -f "$dir/classes.jar" ]; then (cd "$target/classes" && jar xf "$dir/classes.jar"); fi
  touch "$dir.unpacked"
done

packages=com.tp.inappbilling
libres=()
rm -rf "$target/assets" && mkdir -p "$target/assets"
for dir in "$aars"/*/; do
  manifest="$dir/AndroidManifest.xml"
  [ -f "$manifest" ] || continue
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)
  [ -n "$package" ] && packages="$packages:$package"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # This aapt rejects <id name="x"/>; the same resource written as an item it takes.
    grep -rl '<id name=' "$dir/res" | { xargs -r sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g'; } || true
    libres+=(-S "$dir/res")
  fi
  if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$target/assets/"; fi
done

rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --extra-packages "$packages" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${libres[@]}" -A "$target/assets" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.hd.video.wallpaper
PROPS

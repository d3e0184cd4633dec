#!/usr/bin/env bash
# The Android part of the build that Maven has no plugin for here. It puts the AARs' classes on the
# class paths (main ones in target/classes, test-only ones in target/test-classes), runs Debian's
# aapt over the app's and the AARs' resources (R.java for each package and the resources APK that
# Robolectric reads), and writes Robolectric's test_config.properties.
# Usage: android-resources.sh FRAMEWORK_RES_APK   (run from the project's root)
set -euo pipefail
framework=$1
root=$(pwd)
t=$root/target
stamp=$t/resources.ap_

unpack() { # unpack SCOPE CLASSES_DIR: each AAR of target/aars/SCOPE into target/aar/, classes into CLASSES_DIR
  mkdir -p "$2"
  for aar in "$t/aars/$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=$t/aar/$(basename "$aar" .aar)
    rm -rf "$d" && mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$2"
    done
    # This aapt rejects <id name="x"/> in values files.
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec \
        sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
  done
}

newer=$(find "$root/src/main/res" "$root/src/main/assets" "$root/src/main/AndroidManifest.xml" "$t/aars" \
  -newer "$stamp" 2>/dev/null | head -n 1 || true)
if [ -f "$stamp" ] && [ -z "$newer" ] && [ -d "$t/classes/androidx" ]; then
  echo "android resources up to date"
  exit 0
fi

unpack main "$t/classes"
unpack test "$t/test-classes"

args=()
packages=()
for d in "$t"/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && [ -f "$d/AndroidManifest.xml" ]; then
    args+=(-S "$d/res")
    packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")

rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$root/src/main/res" "${args[@]}" -A "$root/src/main/assets" \
  ${extra:+--extra-packages "$extra"} -F "$stamp"

config=$t/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$stamp
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.dalladex.kidsapp
PROPS
echo "android resources built"

#!/bin/bash
# Links the app's and the AARs' resources with Debian's aapt2: writes R classes to
# target/generated-sources/r, the binary resources to target/resources.apk, unpacks each AAR's
# classes.jar into target/classes and tells Robolectric where the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T="${1:-target}"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

overlays=()
packages=()
for aar in "$T"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d "$T/classes"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$T/aar/$name.flat.zip"
    overlays+=(-R "$T/aar/$name.flat.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# test-only AARs (androidx.test) go to the test class path
for aar in "$T"/aars-test/*.aar; do
  name=$(basename "$aar" .aar)
  [ -e "$T/aars/$name.aar" ] && continue
  unzip -q -o "$aar" classes.jar -d "$T/aar/test-$name" 2>/dev/null || continue
  unzip -q -o "$T/aar/test-$name/classes.jar" -d "$T/test-classes"
done

aapt2 compile --dir src/main/res -o "$T/app.flat.zip"
extra=()
if [ ${#packages[@]} -gt 0 ]; then
  extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi
aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  --java "$T/generated-sources/r" -o "$T/resources.apk" --auto-add-overlay -A src/main/assets \
  "${extra[@]}" "${overlays[@]}" -R "$T/app.flat.zip"

base=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$T")/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.lorletec.tictactoeemoji
android_merged_assets=$base/src/main/assets
PROPS

#!/usr/bin/env bash
# Turns the AARs that Maven resolved into something javac, aapt and Robolectric can use.
# Called by the pom (exec-maven-plugin, generate-sources) as: tools/android-res.sh <basedir> <build dir>
#  1. unzips every target/aar/*.aar into target/aar-unpacked/<name>/
#  2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes, so the library
#     classes are on the compile AND the test class path (Maven puts no AAR on a class path)
#  3. runs aapt once over the app's res plus every AAR's res, writing R.java for the app
#     package and every library package that has resources, and the resources APK
#  4. writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail
shopt -s nullglob

BASE=$(cd "${1:-.}" && pwd)
OUT=$(mkdir -p "${2:-$BASE/target}" && cd "${2:-$BASE/target}" && pwd)
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST="$BASE/src/main/AndroidManifest.xml"
AARS="$OUT/aar"
UNPACKED="$OUT/aar-unpacked"
CLASSES="$OUT/classes"
GEN="$OUT/generated-sources/r"
TESTRES="$OUT/generated-test-resources/android/com/android/tools"
APK="$OUT/resources.ap_"
# AARs (unpacked dir name prefixes, groupId.artifactId-) whose res/ must not go to aapt because
# they clash with a support-library twin; their package still gets an R class. androidx.core 1.0.0
# (needed by TapTargetView 1.13.3) redefines support-compat 28's attrs with other formats.
SKIP_RES=${AAR_SKIP_RES-androidx.core.core-}

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install android-framework-res" >&2; exit 1; }

extract() { # extract ZIP DIR
    mkdir -p "$2"
    if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

rm -rf "$UNPACKED" "$GEN" "$APK"
mkdir -p "$UNPACKED" "$GEN" "$CLASSES" "$TESTRES"

res_args=(-S "$BASE/src/main/res")
packages=()
# resources of the library stand-ins in stubs/ (their R: com.midtrans.sdk.uikit)
if [ -d "$BASE/stubs/res" ]; then res_args+=(-S "$BASE/stubs/res"); packages+=(com.midtrans.sdk.uikit); fi
asset_args=()
[ -d "$BASE/src/main/assets" ] && asset_args+=(-A "$BASE/src/main/assets")
for aar in "$AARS"/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$UNPACKED/$name"
    extract "$aar" "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && extract "$jar" "$CLASSES"
    done
    if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f -print -quit)" ]; then
        skip=
        for s in $SKIP_RES; do case "$name" in "$s"*) skip=1 ;; esac; done
        [ -n "$skip" ] || res_args+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        packages+=("$pkg")
    fi
    if [ -d "$dir/assets" ] && [ -n "$(find "$dir/assets" -type f -print -quit)" ]; then
        asset_args+=(-A "$dir/assets")
    fi
done
rm -rf "$CLASSES/META-INF/MANIFEST.MF"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
    -M "$MANIFEST" -I "$FRAMEWORK_RES" \
    "${res_args[@]}" "${asset_args[@]}" \
    ${extra:+--extra-packages "$extra"} \
    -J "$GEN" -F "$APK"

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
cat > "$TESTRES/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$app_pkg
PROPS
echo "android-res: $(ls "$AARS" | wc -l) AARs, R.java for $app_pkg + ${#packages[@]} library packages, $APK"

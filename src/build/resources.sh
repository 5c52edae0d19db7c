#!/usr/bin/env bash
# Run by Maven (generate-sources): puts every unpacked AAR's classes on one class-path folder, makes R for the
# app, the SDK and each AAR's package with Debian's aapt, and tells Robolectric where the resources are.
set -euo pipefail
cd "$(dirname "$0")/../.."
target=$PWD/target
rm -rf "$target/aar" "$target/aar-classes" "$target/generated-sources/r" "$target/robolectric"
mkdir -p "$target/aar" "$target/aar-classes" "$target/generated-sources/r" "$target/robolectric/com/android/tools"

res=(-S src/main/res)
packages=io.melsavel.sdk
for file in "$target"/aars/*.aar; do
    aar=$target/aar/$(basename "$file" .aar)/
    unzip -qo "$file" -d "$aar"
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
        [ -f "$jar" ] && unzip -qqo "$jar" -d "$target/aar-classes"
    done
    # aapt refuses the four attributes that androidx.core defines again beside support-compat: support-compat's stay.
    [ "$(basename "$aar")" = androidx.core.core ] && sed -i -E '/<attr [^>]*name="(fontProviderFetch(Strategy|Timeout)|fontStyle)">/,/<\/attr>/d; /<attr [^>]*name="fontWeight"\/>/d' "$aar"res/values/values.xml
    [ -d "$aar"res ] && res+=(-S "$aar"res)
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n 1)
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" --extra-packages "$packages" -F "$target/resources.ap_"

cat > "$target/robolectric/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.lornedor
PROPS

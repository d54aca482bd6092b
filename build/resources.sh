#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): puts the unpacked AARs' classes on the class path,
# compiles the app's, the stand-ins' and every AAR's resources with Debian's aapt2 and links them in
# one run, and writes the configuration through which Robolectric finds the manifest, the resources
# and the assets.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar $T/classes $T/aar-test $T/flat $T/generated-sources/r $T/test-config/com/android/tools

overlays=()
for aar in $T/aar-files/*.aar; do
    name=$(basename "$aar" .aar) dir=$T/aar/$(basename "$aar" .aar)
    [ "$dir" -nt "$aar" ] || { rm -rf "$dir"; unzip -qqo "$aar" 'classes.jar' 'res/*' -d "$dir" 2>/dev/null || true; }
    if [ -f "$dir/classes.jar" ]; then
        if [ "$name" = monitor ]; then cp "$dir/classes.jar" $T/aar-test/monitor.jar
        else unzip -qo "$dir/classes.jar" -d $T/classes; fi
    fi
    [ -d "$dir/res" ] && [ "$name" != monitor ] || continue
    [ "$T/flat/$name.zip" -nt "$aar" ] || aapt2 compile --dir "$dir/res" -o "$T/flat/$name.zip"
    overlays+=(-R "$T/flat/$name.zip")
done
# The stand-ins' and then the app's resources come last, so they win over the libraries'.
aapt2 compile --dir stubs/res -o $T/flat/stubs.zip
aapt2 compile --dir src/main/res -o $T/flat/app.zip
overlays+=(-R $T/flat/stubs.zip -R $T/flat/app.zip)

packages=androidx.appcompat:androidx.appcompat.resources:androidx.camera.view:androidx.cardview
packages+=:androidx.constraintlayout.widget:androidx.coordinatorlayout:androidx.core:androidx.fragment
packages+=:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.media:androidx.recyclerview
packages+=:androidx.savedstate:androidx.swiperefreshlayout:androidx.transition:androidx.viewpager2
packages+=:com.bumptech.glide:com.chad.library:com.flyco.tablayout:com.google.android.material
packages+=:com.luck.picture.lib:com.youth.banner:com.hjq.bar

aapt2 link --auto-add-overlay --manifest src/main/AndroidManifest.xml "${overlays[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --java $T/generated-sources/r --extra-packages $packages -o $T/app.ap_
# The app's R class is committed and keeps its values (pinned by res/values/public.xml).
rm -f $T/generated-sources/r/com/project/zhyapplication/R.java

here=$(pwd)
cat > $T/test-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_merged_assets=$here/src/main/assets
android_resource_apk=$here/$T/app.ap_
android_custom_package=com.project.zhyapplication
PROPS

#!/bin/bash
# Links the app's res/ with the res/ of every AAR through Debian's aapt2 into target/resources.ap_,
# writes R for the app and each library package, and unpacks the AARs' classes onto the class paths.
# Run by Maven (generate-sources) after the AARs were copied to target/aars/{main,test}.
set -e
FRAMEWORK_RES="$1"
cd "$(dirname "$0")"
T=target
rm -rf $T/aar $T/res-zip $T/generated-sources/r
mkdir -p $T/aar $T/res-zip $T/generated-sources/r $T/classes $T/test-classes/com/android/tools

packages=""
libs=()
for scope in main test; do
    for aar in $T/aars/$scope/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dir=$T/aar/$name
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        if [ $scope = main ]; then out=$T/classes; else out=$T/test-classes; fi
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qqo "$jar" -d $out
        done
        if [ $scope = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            aapt2 compile --dir "$dir/res" -o $T/res-zip/$name.zip
            libs+=(-R $T/res-zip/$name.zip)
        fi
        if [ $scope = main ]; then
            pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
            packages="$packages${packages:+:}$pkg"
        fi
    done
done

aapt2 compile --dir src/main/res -o $T/res-zip/app.zip
aapt2 link -I "$FRAMEWORK_RES" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    --java $T/generated-sources/r --extra-packages "$packages" -o $T/resources.ap_ \
    "${libs[@]}" -R $T/res-zip/app.zip

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.bririvan.woodcalculator
EOF

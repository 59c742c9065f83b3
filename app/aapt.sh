#!/usr/bin/env bash
# Links ../src/main/res with the unzipped AARs' res/ into target/resources.ap_, writes the R classes
# to target/generated-sources/r and tells Robolectric where both are (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")"
aar=../libs/target/aar; out=target; fw=/usr/share/android-framework-res/framework-res.apk
rm -rf $out/aar-res $out/generated-sources/r; mkdir -p $out/aar-res $out/generated-sources/r $out/test-classes/com/android/tools
dirs=(); pkgs=()
for d in $aar/*/; do
  n=$(basename $d); [ -d $d/res ] || continue
  cp -r $d/res $out/aar-res/$n; dirs+=(-S $out/aar-res/$n)
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
# aapt 1 reads neither <id> tags, nor a new format for an android: attribute, nor @id/ before its @+id/.
find $out/aar-res -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
find $out/aar-res -path '*layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -A ../src/main/assets -S ../src/main/res "${dirs[@]}" \
  -I $fw -J $out/generated-sources/r -F $out/resources.ap_ --extra-packages $(IFS=:; echo "com.example.a1429397.ppsmobile:${pkgs[*]}" | sed "s/:androidx.cardview//")
cat > $out/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.ap_
android_merged_assets=$PWD/../src/main/assets
android_custom_package=com.tcs.pps
P

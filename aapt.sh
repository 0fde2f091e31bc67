#!/bin/bash
# The build's resource step, run by Maven before compiling. It unpacks the AARs that Maven copied
# to target/aar (their classes into target/classes, androidx.test's into target/test-classes),
# copies their resources with the three fixes that Debian's aapt needs, and runs aapt over
# src/main/res, the stand-ins' stubs/res and them: an R class for the app's packages and for
# each library's, and the resources APK that Robolectric reads through com/android/tools/test_config.properties.
# ARouter's classes are jetified (jetify.py), as the app's build would.
set -e
cd "$(dirname "$0")"
B=$PWD/target; X=$B/aar-x
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$X" "$B/generated-sources/r"
mkdir -p "$X" "$B/classes/com/android/tools" "$B/test-classes" "$B/generated-sources/r"
packages=cn.net.peldetec.account:cn.net.peldetec.clockin:cn.net.peldetec.main:cn.net.peldetec.statistics
packages=$packages:cn.net.peldetec.workbench:cn.net.peldetec.workorder:com.ruffian.android.library.common:com.lxj.xpopup:com.haibin.calendarview:com.lxj.xpopupext
libres=()
for aar in "$B"/aar/*.aar; do
  name=$(basename "$aar" .aar); dir=$X/$name
  unzip -qo "$aar" -d "$dir"
  out=$B/classes; case $name in monitor-*) out=$B/test-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    libres+=(-S "$dir/res")
  fi
  [ -n "$pkg" ] && packages=$packages:$pkg
done
python3 jetify.py "$B/classes/com/alibaba/android/arouter"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res "${libres[@]}" \
  --extra-packages "$packages" -I "$FRAMEWORK" -J "$B/generated-sources/r" -F "$B/resources.ap_"
cat > "$B/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$B/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=cn.net.peldetec
PROPS

#!/bin/bash
# Build step (run by pom.xml in generate-sources): puts the unpacked AARs' classes on the class path,
# makes R.java for the app and for every library with Debian's aapt, packs the resources into
# target/resources.ap_ and tells Robolectric where they are.
set -e
T=target
G=$T/generated-sources/r
rm -rf "$G"; mkdir -p "$G" $T/classes $T/test-classes/com/android/tools
for kind in aar test-aar; do
  for f in $T/$kind-files/*.aar; do
    d=$T/${kind}s/$(basename "$f" .aar)
    [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$f" -d "$d"; }
  done
done
S=""; P=""
for d in $T/aars/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  case "$pkg" in
    android.support.*) ;; # the support library: classes only, for SmartRefreshLayout
    *) [ -d "$d/res" ] && S="$S -S $d/res"; [ -n "$pkg" ] && P="$P:$pkg" ;;
  esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
done
for d in $T/test-aars/*/; do
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/test-classes; done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J "$G" -F $T/resources.ap_ --extra-packages "${P#:}"
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.melravan.driverapp
EOT

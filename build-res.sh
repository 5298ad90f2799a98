#!/bin/sh
# Run by Maven (generate-sources) after dependency:copy-dependencies put every AAR in target/aar.
# AAR classes -> target/classes; aapt: all res -> target/resources.ap_, R.java for the app and every
# library package not already in src/main/java (hand-made androidx/cardview/R.java); tells Robolectric.
set -eu
B=$(pwd); T=$B/target; R=$T/generated-sources/r
rm -rf "$R"; mkdir -p "$R" "$T/classes" "$T/test-classes/com/android/tools"
RES="-S $B/src/main/res"; PKGS=""   # first -S wins: app resources override library ones
for a in "$T"/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d "$T/classes"; done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  if [ -s "$d/R.txt" ] && [ ! -f "$B/src/main/java/$(echo "$pkg" | tr . /)/R.java" ]; then
    PKGS="$PKGS${PKGS:+:}$pkg"; fi
  [ -d "$d/res" ] || continue
  # aapt v1 knows neither <id name=../>, a format= on a reused android: attr, nor forward @id/ refs
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
    -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
  find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  RES="$RES -S $d/res"
done
ASSETS=""; [ ! -d "$B/src/main/assets" ] || ASSETS="-A $B/src/main/assets"
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" $RES $ASSETS \
  -I /usr/share/android-framework-res/framework-res.apk -J "$R" -F "$T/resources.ap_" --extra-packages "$PKGS"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$B/src/main/AndroidManifest.xml" "$T/resources.ap_" velbetor.matka \
  > "$T/test-classes/com/android/tools/test_config.properties"

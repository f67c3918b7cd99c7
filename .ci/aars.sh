#!/bin/bash
# Puts the AARs' classes on the class path, makes R and the resources file that Robolectric reads.
set -e
T=target
rm -rf $T/aars && mkdir -p $T/aars $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
RES=() PKGS=() n=0
for aar in $(tr ':' ' ' < $T/aars.txt); do
  d=$T/aars/$((n++)); unzip -qo "$aar" -d $d
  for jar in $d/classes.jar $d/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes -x 'META-INF/*'; done
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    RES+=(-S $d/res); PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)" -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.galravex.gamesdk\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties

#!/usr/bin/env bash
# Build step run by Maven: puts each AAR's classes into target/classes, links the AARs' res/ with
# src/main/res by aapt2 (at R.java's ids) for Robolectric, and generates the libraries' R classes.
set -euo pipefail
t=target
rm -rf $t/res $t/gen && mkdir -p $t/res $t/gen $t/classes $t/test-classes/com/android/tools
libs=() pkgs=()
for aar in $t/aar/*.aar; do
  d=$t/res/$(basename $aar .aar)
  unzip -qo $aar -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $t/classes -x 'META-INF/*'
  [ -d $d/res ] || continue
  aapt2 compile --dir $d/res -o $d.zip
  libs+=(-R $d.zip)
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
aapt2 compile --dir src/main/res -o $t/res/app.zip
awk -F'[ =;]+' '/final class/ {type = $6} /static int/ {name = $5; if (type == "style") gsub("_", ".", name);
  printf "com.solvolor.solvolor:%s/%s = 0x%x\n", type, name, $6}' src/main/java/com/solvolor/solvolor/R.java > $t/res/ids.txt
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --stable-ids $t/res/ids.txt --auto-add-overlay "${libs[@]}" -R $t/res/app.zip \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" --java $t/gen -o $t/app.ap_
rm $t/gen/com/solvolor/solvolor/R.java
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.solvolor.solvolor\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/app.ap_" > $t/test-classes/com/android/tools/test_config.properties

#!/usr/bin/env bash
# Unpacks the AARs that Maven listed (classes onto the class path, res for aapt) and runs
# Debian's aapt over the app's and the libraries' resources: R sources and target/resources.ap_.
set -eu
cd "$(dirname "$0")"
T=target
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r $T/test-config/com/android/tools
tr ':' '\n' < $T/aars-runtime.txt | sort -u > $T/aars-main.lst
tr ':' '\n' < $T/aars-test.txt | sort -u | comm -23 - $T/aars-main.lst > $T/aars-testonly.lst

res=() pkgs=()
unpack() { # aar, classes dir
  local d=$T/aar/$(basename "$1" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$1" -d "$d"
    # aapt v1 can't compile these: an API 31 attribute and <id> elements in values
    find "$d/res" -name '*.xml' -path '*values*' 2>/dev/null | xargs -r sed -i \
      -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/' \
      -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g'
    find "$d/res" -name '*.xml' 2>/dev/null | xargs -r sed -i -e 's/ android:lStar="[^"]*"//g'
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  return 0
}
while read -r a; do [ -n "$a" ] && unpack "$a" $T/classes; done < $T/aars-main.lst
while read -r a; do [ -n "$a" ] && unpack "$a" $T/test-classes; done < $T/aars-testonly.lst

# the compile class path, for compiling single files by hand
echo "$(cat $T/jars.txt):$PWD/$T/classes" > $T/cp.txt

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_

cat > $T/test-config/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=talneria.com.ntrteluguoldsongs
EOF

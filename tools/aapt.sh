#!/bin/bash
# Android resources for the Maven build, with Debian's aapt2 (package aapt) against the API 29
# framework-res.apk (package android-framework-res): R.java for the app and every AAR package
# (library code reads its own R), a resource apk and Robolectric's test_config.properties.
# usage: aapt.sh APP_PACKAGE SRC_MAIN_DIR UNPACKED_AAR_DIR BUILD_DIR
set -euo pipefail
pkg=$1; src=$2; aars=$3; out=$4
fw=/usr/share/android-framework-res/framework-res.apk
[ -x /usr/bin/aapt2 ] && [ -f $fw ] || { echo "need Debian packages: apt-get install aapt android-framework-res" >&2; exit 1; }
flat=$out/aapt/flat; rm -rf "$flat"; mkdir -p "$flat" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
overlays=(); pkgs=()
for d in "$aars"/*/; do
  d=${d%/}; n=$(basename "$d")
  if [ -s "$d/R.txt" ]; then   # an R class for each library package with resources
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$pkg" ] && pkgs+=("$p")
  fi
  [ -d "$d/res" ] || continue
  # aapt2 of Android 10 vs. newer AARs (see REPORT.md):
  #  - resources for API 30+ (-v30..-v39 folders) name framework attributes/colors unknown to API 29: dropped
  #  - <macro> (material >= 1.8): inlined, then removed
  #  - android:lStar (API 31, androidx.core >= 1.7): removed
  find "$d/res" -maxdepth 1 -type d -regex '.*-v3[0-9]\(-.*\)?$' -exec rm -rf {} +
  for v in "$d"/res/values*/values*.xml; do
    [ -f "$v" ] || continue
    if grep -q '<macro ' "$v"; then
      sed -n 's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s#@macro/\1\\([<"]\\)#\2\\1#g|p' "$v" > "$flat/$n.macros.sed"
      find "$d/res" -name '*.xml' -exec sed -i -f "$flat/$n.macros.sed" {} +
      sed -i '/<macro /d' "$v"
    fi
    sed -i -e '/<attr name="android:lStar"/d' -e '/<item name="android:lStar">/d' "$v"
  done
  aapt2 compile --dir "$d/res" -o "$flat/$n.zip"
  overlays+=(-R "$flat/$n.zip")
done
aapt2 compile --dir "$src/res" -o "$flat/app.zip"
assets=(); [ -d "$src/assets" ] && assets=(-A "$src/assets")
# Resource ids that the code holds as numbers keep them: res-ids.txt pins each (type/name = 0x7f......);
# a line whose resource does not exist only reserves the number, so no other resource takes it.
stable=(); [ -f "$src/res-ids.txt" ] && stable=(--stable-ids "$src/res-ids.txt")
rdir=$out/generated-sources/r; rm -rf "$rdir"; mkdir -p "$rdir"
aapt2 link -o "$out/resources.ap_" -I $fw --manifest "$src/AndroidManifest.xml" --auto-add-overlay \
  --java "$rdir" "${stable[@]}" "${assets[@]}" "${overlays[@]}" -R "$flat/app.zip"
appR=$rdir/${pkg//.//}/R.java
# androidx.core reads R.styleable.ColorStateListItem_android_lStar: alias it to the compat attr lStar
sed -i 's/^\( *\)public static final int ColorStateListItem_lStar=\([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar=\2;/' "$appR"
# Library R classes: one small class per package whose nested classes extend the app's (all ids are
# in the app's R; library bytecode reads them with getstatic, which resolves fields in superclasses).
# Same effect as aapt's --extra-packages, which would write a full copy of R (~2 MB) per package.
sed -i 's/public static final class \([a-z_]*\) {/public static class \1 {/' "$appR"
types=$(sed -n 's/^  public static class \([a-z_]*\) {/\1/p' "$appR")
for p in "${pkgs[@]}"; do
  f=$rdir/${p//.//}/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $pkg.R.$t {}"; done; echo "}"; } > "$f"
done
# Robolectric (binary resources mode) reads this from the test class path
cat > "$out/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$src/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
P

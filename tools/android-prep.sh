#!/usr/bin/env bash
# Android resource step of the Maven build (generate-sources, from the project folder):
# unzip the AARs that maven-dependency-plugin copied, patch their res for Debian's aapt v1,
# run aapt (app R.java + resources.ap_), write an R stub per AAR package, put the AAR classes
# on the class path and write Robolectric's test_config.properties.
set -euo pipefail
APP_PKG=${1:?app package}
T=${2:-target}
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r

rm -rf "$T/aar"; mkdir -p "$T/aar/main" "$T/aar/test"
for f in "$T"/aar-files/main/*.aar; do unzip -q -o "$f" -d "$T/aar/main/$(basename "$f" .aar)"; done
for f in "$T"/aar-files/test/*.aar; do
  n=$(basename "$f" .aar); [ -e "$T/aar-files/main/$n.aar" ] || unzip -q -o "$f" -d "$T/aar/test/$n"
done

for res in "$T"/aar/main/*/res; do
  [ -d "$res" ] || continue
  # aapt v1 resolves "@id/x" only after an earlier "@+id/x"
  others=$(find "$res" -name '*.xml' -type f -not -path '*/values*/*')
  [ -z "$others" ] || sed -i -e 's#"@id/#"@+id/#g' $others
  vals=$(find "$res" -path '*/values*/*.xml' -type f)
  [ -n "$vals" ] || continue
  # <id name="x"/> shorthand, and format= on re-declared android: attrs
  sed -i -E -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' $vals
done

# the shim (android:lStar) must come before framework-res in -I
mkdir -p "$T/shim"
aapt package -f -x -M tools/framework-shim/AndroidManifest.xml -S tools/framework-shim/res -F "$T/shim/framework-shim.apk"
S=(); P=()
for d in "$T"/aar/main/*; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S+=(-S "$d/res"); fi
  p=$(sed -n -E 's/.*[[:space:]]package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && P+=("$p")
done
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -A src/main/assets -I "$T/shim/framework-shim.apk" -I "$FW" -J "$GEN" -F "$T/resources.ap_" \
  --custom-package "$APP_PKG" 2> >(grep -v -E 'entry count inconsistent|is beyond type entryCount' >&2)
# library R classes extend the app's (non-final) R.<type> classes
APP_R="$GEN/${APP_PKG//.//}/R.java"
sed -i -E 's/^(    public static) final (class [A-Za-z_]+ \{)/\1 \2/' "$APP_R"
TYPES=$(sed -n -E 's/^    public static class ([A-Za-z_]+) \{.*/\1/p' "$APP_R")
for p in $(printf '%s\n' "${P[@]}" | sort -u); do
  [ "$p" = "$APP_PKG" ] && continue
  f="$GEN/${p//.//}/R.java"; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for t in $TYPES; do echo "  public static final class $t extends $APP_PKG.R.$t {}"; done
    echo "}"; } > "$f"
done

mkdir -p "$T/classes" "$T/test-classes/com/android/tools"
for j in "$T"/aar/main/*/classes.jar "$T"/aar/main/*/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"; done
for j in "$T"/aar/test/*/classes.jar "$T"/aar/test/*/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/test-classes"; done

A=$(cd "$T" && pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$A/resources.ap_
android_custom_package=$APP_PKG
PROPS
exit 0

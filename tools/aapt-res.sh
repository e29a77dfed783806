#!/usr/bin/env bash
# Usage: tools/aapt-res.sh <AAR list file (':'-separated, Maven order)> <target dir>
# Unpacks every .aar: classes.jar (+ libs/*.jar) -> $T/aar-classes, copied afresh into $T/classes on every
# build; res/ -> aapt -S.
# Runs Debian's aapt (v1) once over the app's res and all library res; writes R.java for the app package,
# for `unnamed` (the first-commit sources' R, merged with the style ids of src/main/java/unnamed/R.java)
# and for every library package, $T/resources.ap_, and Robolectric's test_config.properties.
set -euo pipefail
LIST=$1; T=$2
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
BASE=$(cd "$(dirname "$0")/.." && pwd)
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
AARS=$T/aars; GEN=$T/generated-sources/r; CLASSES=$T/classes; LIBCLASSES=$T/aar-classes
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

# Robolectric's build-system API: read from the test class path
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$MANIFEST" "$T/resources.ap_" "$APP_PKG" > "$T/test-classes/com/android/tools/test_config.properties"

# skip when nothing changed since the last run
STAMP=$( { tr ':' '\n' < "$LIST"; find "$RES" "$MANIFEST" "$BASE/tools" "$BASE/src/main/java/unnamed/R.java" -type f -printf '%p %T@ %s\n' 2>/dev/null | sort || true; } | md5sum)
# target/classes starts each build as the AARs' classes alone: no class of an earlier build stays to
# resolve a name for a file whose class is no longer built
fresh_classes() { rm -rf "$CLASSES" && cp -a "$LIBCLASSES" "$CLASSES"; }
if [ -f "$T/resources.ap_" ] && [ -d "$LIBCLASSES/androidx" ] && [ "$(cat "$T/aapt.stamp" 2>/dev/null)" = "$STAMP" ]; then
  fresh_classes; echo "aapt: up to date"; exit 0
fi

rm -rf "$AARS" "$GEN" "$LIBCLASSES" "$T/resources.ap_"; mkdir -p "$AARS" "$GEN" "$LIBCLASSES"
resargs=(); pkgs=(unnamed)
[ -d "$RES" ] && resargs+=(-S "$RES")
for f in $(tr ':' '\n' < "$LIST" | grep '\.aar$'); do
  d=$AARS/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$LIBCLASSES"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$LIBCLASSES"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    resargs+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

# aapt v1 (Android 10) compatibility filter over the unpacked library res:
#  <id name="x"/>                      -> <item type="id" name="x"/>   (activity, lifecycle, savedstate)
#  <attr format=".." name="android:x"> -> <attr name="android:x">      (constraintlayout 2.x Transform styleable)
#  <dimen name="x">30%</dimen>         -> <item name="x" type="dimen">30%</item>  (material fraction dimens)
#  <attr name="android:lStar"/>        -> local attr "android_lStar"   (core >= 1.7; keeps R.styleable.ColorStateListItem_android_lStar)
find "$AARS" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
  -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g'
#  res dirs for API >= 30 (material values-v31/color-v31 use @android:color/system_* of API 31): dropped
find "$AARS" -path '*/res/*' -type d -regex '.*-v[3-9][0-9]$' -prune -exec rm -rf {} +
#  "@id/x" -> "@+id/x" outside values: aapt v1 cannot resolve forward id references (material layouts)
find "$AARS" -path '*/res/*' -not -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
#  <macro> (material >= 1.9): inline @macro/x, drop the elements
perl "$BASE/tools/inline-macros.pl" "$AARS"

aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" \
  "${resargs[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}" | tr -s ':')" \
  -J "$GEN" --output-text-symbols "$T" \
  -F "$T/resources.ap_"

# unnamed.R: the first commit's flat style ids (src/main/java/unnamed/R.java, values kept) with the generated
# nested id, string, layout... classes, so that R.<type>.<name> in package unnamed resolves
perl -0777 -e 'my ($own, $gen) = map { open my $h, "<", $_ or die; local $/; <$h> } @ARGV;
  $own =~ s/\}\s*\z//; $gen =~ s/\A.*?public final class R \{//s; print $own, $gen' \
  "$BASE/src/main/java/unnamed/R.java" "$GEN/unnamed/R.java" > "$GEN/unnamed/R.java.merged"
mv "$GEN/unnamed/R.java.merged" "$GEN/unnamed/R.java"
fresh_classes
echo "$STAMP" > "$T/aapt.stamp"
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files, $(stat -c %s "$T/resources.ap_") bytes resources.ap_"

#!/bin/bash
# Prepares the Android parts of the Maven build (called by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin has copied every AAR dependency into target/aar/):
#  1. unpacks each AAR: classes.jar (and libs/*.jar) into target/classes, so javac and the tests
#     see them; res/ into target/aar-res/<name>, with a few aapt2-only forms rewritten for aapt 1;
#  2. links src/main/res and all AAR res/ with Debian's aapt against the API 29 framework into
#     target/resources.ap_ and writes R.java for the app and for each AAR package whose classes
#     use their R class (classes.jar files ship without R) into target/generated-sources/r;
#  3. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
cd "${1:-$(dirname "$0")/..}"
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml
STAMP=$T/android-prep.stamp
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# Skip when nothing changed since the last run (the stamp is written at the end).
if [ -f $STAMP ] && [ -f $T/resources.ap_ ] && [ -d $T/classes/androidx ] \
   && [ -z "$(find pom.xml $MANIFEST src/main/res stubs/android/res src/main/assets $T/aar "$0" -newer $STAMP -print -quit 2>/dev/null)" ]; then
  exit 0
fi

rm -rf $T/aar-x $T/aar-res $T/generated-sources/r
mkdir -p $T/aar-x $T/aar-res $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
: > $T/aar-x/r-refs.txt
RES_ARGS=()
AAR_PKGS=()
for aar in $T/aar/*.aar; do
  n=$(basename "$aar" .aar)
  x=$T/aar-x/$n
  unzip -qo "$aar" -d "$x"
  for jar in "$x"/classes.jar "$x"/libs/*.jar; do
    if [ -f "$jar" ]; then
      unzip -qo "$jar" -d $T/classes
      # which <package>/R$<type> classes does this code use?
      { unzip -p "$jar" '*.class' 2>/dev/null || true; } | { grep -aoE '[A-Za-z0-9_/]+/R\$[a-z]+' || true; } \
        | sed 's#/R\$.*##' >> $T/aar-x/r-refs.txt
    fi
  done
  AAR_PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    cp -r "$x/res" $T/aar-res/$n
    # aapt 1 rejects some forms that aapt2 accepts:
    #  <id name=".."/> -> <item type="id" ../>; a format= on a re-used android: attr;
    #  "@id/x" used before the "@+id/x" that defines it.
    find $T/aar-res/$n -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
      if ($ARGV =~ m{/values[^/]*/[^/]+\.xml$}) {
        s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
        s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g;
      } else { s#="\@id/#="\@+id/#g; }'
    RES_ARGS+=(-S $T/aar-res/$n)
  fi
done

# An R class is generated for each AAR package whose R some library class uses.
PKGS=()
for pkg in $(printf '%s\n' "${AAR_PKGS[@]}" | sort -u); do
  grep -qxF "${pkg//.//}" $T/aar-x/r-refs.txt && PKGS+=("$pkg")
done

EXTRA=()
[ ${#PKGS[@]} -gt 0 ] && EXTRA+=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")")
[ -d src/main/assets ] && EXTRA+=(-A src/main/assets)
APP_RES=()
[ -d src/main/res ] && APP_RES=(-S src/main/res)
# the stand-ins' own attributes (stubs/android) are linked into the app's R
[ -d stubs/android/res ] && APP_RES+=(-S stubs/android/res)
# The app's res/ comes first, so it overrides the libraries' resources of the same name.
aapt package -f -m --auto-add-overlay \
  -M $MANIFEST "${APP_RES[@]}" "${RES_ARGS[@]}" -I "$FRAMEWORK" \
  -J $T/generated-sources/r -F $T/resources.ap_ "${EXTRA[@]}"

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $MANIFEST | head -1)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$app_pkg
PROPS
touch $STAMP

#!/usr/bin/env bash
# Android part of the Maven build; pom.xml runs it (exec-maven-plugin, phase
# generate-sources) right after maven-dependency-plugin:build-classpath has
# written the resolved .aar files (all scopes, resolution order) to $AAR_LIST.
#
# 1. unzips every AAR once into target/aar/<name>/ and copies the contents of
#    its classes.jar and libs/*.jar into target/classes, which is on the class
#    path of javac and of surefire (Maven itself puts no AAR on a class path);
# 2. runs Debian's aapt over src/main/res and every AAR's res/ (the app's first
#    so it wins, then the libraries in Maven's order, dependents before their
#    dependencies), writing target/android/resources.ap_ (the resource APK
#    Robolectric loads, see src/test/resources/com/android/tools/
#    test_config.properties) and R.java for the app package;
# 3. writes an R class for every library package whose R.txt is not empty
#    (and for the packages in EXTRA_R_PACKAGES); its nested classes extend the
#    app's, so they carry the same final ids without repeating them.
#
# 4. leaves out the res/ of AARs whose path contains one of SKIP_RES (colon
#    separated, e.g. com/android/support): the old support library defines the
#    same attributes as AndroidX in other formats, which aapt rejects; its code
#    still gets R classes, whose ids then are AndroidX's resources of the same name.
#
# Input (environment, set by pom.xml): BASE_DIR, BUILD_DIR, AAR_LIST, APP_PACKAGE,
# EXTRA_R_PACKAGES and SKIP_RES (both may be empty).
# Needs Debian's aapt, android-framework-res and unzip; installs them when run as root.
set -euo pipefail

BASE=$BASE_DIR OUT=$BUILD_DIR APP_PKG=$APP_PACKAGE EXTRA_R_PACKAGES=${EXTRA_R_PACKAGES:-} SKIP_RES=${SKIP_RES:-}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
have_tools() { command -v "$AAPT" >/dev/null && command -v unzip >/dev/null && [ -f "$FRAMEWORK_RES" ]; }
if ! have_tools && [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
  echo "android-res.sh: installing aapt android-framework-res unzip"
  (apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip) >&2
fi
if ! have_tools; then
  echo "android-res.sh: needs: apt-get install -y aapt android-framework-res unzip" >&2
  exit 1
fi

AAR_DIR=$OUT/aar CLASSES=$OUT/classes GEN=$OUT/generated-sources/r ANDROID=$OUT/android
# Another set of AARs than last time: start target/classes afresh, so that no
# class of a replaced version stays (javac then recompiles the app's classes).
if ! cmp -s "$AAR_LIST" "$AAR_DIR/.list"; then rm -rf "$AAR_DIR" "$CLASSES"; fi
mkdir -p "$AAR_DIR" "$CLASSES" "$ANDROID/assets"

res_args=(-S "$BASE/src/main/res")
pkgs=()
IFS=: read -r -a aars < "$AAR_LIST" || true
IFS=: read -r -a skips <<< "$SKIP_RES" || true
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  # <repo>/<group path>/<artifactId>/<version>/<artifactId>-<version>.aar
  group_tail=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")
  d=$AAR_DIR/${group_tail}_$(basename "$aar" .aar)
  if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ]; then
    rm -rf "$d" && mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    # aapt 1 knows <item type="id" name="x"/> but not the short <id name="x"/>
    # that AARs from 2020 on use (lifecycle 2.3, savedstate 1.1, appcompat 1.3)
    find "$d" -path "$d/res/values*" -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' {} +
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$CLASSES"; fi
    done
    touch "$d/.unpacked"
  fi
  skip=
  for frag in "${skips[@]}"; do [ -n "$frag" ] && [[ $aar == *"/$frag/"* ]] && skip=1; done
  if [ -z "$skip" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
cp "$AAR_LIST" "$AAR_DIR/.list"
IFS=: read -r -a extra <<< "$EXTRA_R_PACKAGES" || true
pkgs+=("${extra[@]}")

# Nothing to do when no input changed since the last run.
stamp=$ANDROID/.inputs
signature=$(printf '%s\n' "${res_args[@]}" "${pkgs[@]}")
watch=("$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml")
[ -d "$BASE/src/main/assets" ] && watch+=("$BASE/src/main/assets")
if [ -f "$ANDROID/resources.ap_" ] && [ -f "$stamp" ] && [ "$signature" = "$(cat "$stamp")" ] \
   && [ -z "$(find "${watch[@]}" -newer "$ANDROID/resources.ap_" | head -n 1)" ]; then
  echo "android-res.sh: resources up to date"
  exit 0
fi
rm -rf "$GEN" && mkdir -p "$GEN"

# The app's manifest alone; library manifests are not merged.
cp "$BASE/src/main/AndroidManifest.xml" "$ANDROID/AndroidManifest.xml"
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
"$AAPT" package -f -m --auto-add-overlay --custom-package "$APP_PKG" \
  -M "$ANDROID/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
  "${res_args[@]}" "${assets[@]}" -J "$GEN" -F "$ANDROID/resources.ap_"

app_r=$GEN/${APP_PKG//.//}/R.java
sed -i 's/public static final class /public static class /' "$app_r"
types=$(sed -n 's/^ *public static class \([a-z]*\) {.*/\1/p' "$app_r")
n=0
for pkg in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] || continue
  dir=$GEN/${pkg//.//}
  mkdir -p "$dir"
  {
    echo "package $pkg;"
    echo "/** Generated by tools/android-res.sh: same ids as $APP_PKG.R */"
    echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $APP_PKG.R.$t {}"; done
    echo "}"
  } > "$dir/R.java"
  n=$((n + 1))
done
echo "$signature" > "$stamp"
echo "android-res.sh: ${#aars[@]} AARs; R for $APP_PKG and $n library packages"

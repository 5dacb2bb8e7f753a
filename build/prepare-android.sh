#!/usr/bin/env bash
# Build step, run by Maven in generate-sources (pom.xml, exec-maven-plugin):
#  1. jetifies the support-library AARs (build/Jetify.java), unpacks every AAR's classes into
#     target/classes (target/test-classes for test-only ones) and keeps its res/, assets/, R.txt
#     and manifest;
#  2. patches copies of the library resources for aapt v1;
#  3. runs Debian's aapt: R for the app and each library package, and the resource APK that
#     Robolectric loads (named in target/test-classes/com/android/tools/test_config.properties).
# Arguments: target folder, framework-res.apk (Jetifier's jars: target/jetifier, pom.xml).
set -euo pipefail
target=$1 framework=$2
cd "$(dirname "$0")/.."
aars=$(tr ':' '\n' < "$target/aars.txt" | grep . || true)
test_aars=$(tr ':' '\n' < "$target/test-aars.txt" | grep . | grep -vxF "$aars" || true)
lib=$target/aar
if ! cat "$target/aars.txt" "$target/test-aars.txt" | cmp -s - "$lib/.stamp"; then
  rm -rf "$lib"
  mkdir -p "$lib/jetified" "$lib/res" "$target/classes" "$target/test-classes"
  support=()
  for a in $aars; do
    case "$a" in */androidx/*|*/com/google/*) continue ;; esac # already AndroidX-based
    unzip -p "$a" classes.jar > "$lib/probe.jar" 2>/dev/null || true
    if [ "$(unzip -p "$lib/probe.jar" 2>/dev/null | grep -ca 'android/support/')" != 0 ]; then
      support+=("$a")
    fi
  done
  rm -f "$lib/probe.jar"
  if [ ${#support[@]} -gt 0 ]; then
    java -cp "$target/jetifier/*" build/Jetify.java "$lib/jetified" "${support[@]}"
  fi
  unpack() { # aar, classes folder
    local a=$1 name
    name=$(basename "$1" .aar)
    [ -f "$lib/jetified/$name.aar" ] && a=$lib/jetified/$name.aar
    unzip -q -o "$a" -d "$lib/$name"
    for j in "$lib/$name/classes.jar" "$lib/$name"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$2"
    done
    if [ -d "$lib/$name/res" ]; then
      cp -r "$lib/$name/res" "$lib/res/$name"
    fi
    if [ -d "$lib/$name/assets" ]; then
      mkdir -p "$lib/assets" && cp -r "$lib/$name/assets/." "$lib/assets/"
    fi
  }
  for a in $aars; do unpack "$a" "$target/classes"; done
  for a in $test_aars; do unpack "$a" "$target/test-classes"; done
  # aapt v1 rejects three forms that aapt2 takes
  find "$lib/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
    's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
     s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*"\s+(name="android:[^"]+")/<attr $1/g' {} +
  find "$lib/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  cat "$target/aars.txt" "$target/test-aars.txt" > "$lib/.stamp"
fi

res=(-S src/main/res)
packages=()
for a in $aars; do
  name=$(basename "$a" .aar)
  [ -d "$lib/res/$name" ] && res+=(-S "$lib/res/$name")
  if [ -s "$lib/$name/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$lib/$name/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
assets=()
[ -d "$lib/assets" ] && assets=(-A "$lib/assets")
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -I "$framework" "${res[@]}" "${assets[@]}" \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.gartalor.tracker' | paste -sd:)" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

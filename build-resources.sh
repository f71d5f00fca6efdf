#!/usr/bin/env bash
# Builds the Android side with Debian's aapt2; the pom runs it at generate-sources with the
# framework-res.apk to link against. It puts each AAR's classes on the class paths (test-only AARs
# on the test one), compiles the AARs' res/ and src/main/res, links them in one run into
# target/resources.ap_ and writes R for the app and every library package, so all ids agree.
set -euo pipefail
framework=$1
t=target
rm -rf "$t/aar" "$t/flat" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/flat" "$t/generated-sources/r" "$t/classes" "$t/test-classes"
libs=() packages=()
unpack() { # list of AARs, class folder
  for aar in $(tr ':' ' ' < "$1"); do
    d=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    if [ "$2" = "$t/classes" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
      aapt2 compile --dir "$d/res" -o "$t/flat/$(basename "$d").zip"
      libs+=("$t/flat/$(basename "$d").zip")
      packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
  done
}
unpack "$t/aars.txt" "$t/classes"
unpack "$t/test-aars.txt" "$t/test-classes"
aapt2 compile --dir src/main/res -o "$t/flat/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml --auto-add-overlay "${libs[@]}" \
  -R "$t/flat/app.zip" --java "$t/generated-sources/r" -o "$t/resources.ap_" --extra-packages "$extra"

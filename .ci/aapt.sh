#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks each AAR's classes into the class path folders and has
# Debian's aapt build R.java (the app's and each AAR's) and the binary resource package that
# Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar-x" "$T/generated-sources/aapt"
mkdir -p "$T/classes" "$T/test-classes" "$T/aar-x" "$T/generated-sources/aapt"
res=(); pkgs=()
for scope in main test; do
  dest=$T/classes; [ "$scope" = test ] && dest=$T/test-classes
  for aar in "$T"/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ "$scope" = test ] && [ -d "$T/aar-x/$name" ] && continue
    x=$T/aar-x/$name; mkdir -p "$x"; unzip -qo "$aar" -d "$x"
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
    if [ "$scope" = main ] && [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
      res+=(-S "$x/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
    fi
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" "${assets[@]}" --extra-packages "$extra" \
  -J "$T/generated-sources/aapt" -F "$T/resources.ap_" 2>&1 | grep -v -- '-v4' || true
[ -f "$T/resources.ap_" ]

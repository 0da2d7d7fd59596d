#!/usr/bin/env bash
# Run by Maven in `initialize`: unpacks the AARs that maven-dependency-plugin copied to target/aars,
# puts their classes into target/classes (those of the test AARs in target/aars-test into
# target/test-classes), and has aapt make R for the app and every library
# package from src/main/res and the libraries' res folders.
set -euo pipefail
target=target
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/aar-unpacked"
res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar-unpacked/$name"
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
mkdir -p "$target/test-classes"
for aar in "$target"/aars-test/*.aar; do
  [ -f "$aar" ] || continue
  unzip -p "$aar" classes.jar > "$target/aar-unpacked/test.jar"
  unzip -q -o "$target/aar-unpacked/test.jar" -d "$target/test-classes" -x 'META-INF/*'
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"
# aapt writes a Manifest.java for the declared permissions; the project has its own.
rm -f "$target/generated-sources/r/com/example/ydlm/ydbirdy/Manifest.java"

#!/bin/bash
# Run by Maven before compiling: unpacks the support library AARs that Maven copied into target/aar
# (and Robolectric's into target/aar-test), puts their classes beside the app's, and has Debian's
# aapt make R and the resources apk from the app's res and the AARs' res.
set -e
t=$PWD/target
res=(-S src/main/res)
unpack() {
  mkdir -p "$t/$2"
  for aar in "$t/$1"/*.aar; do
    d=${aar%.aar}
    mkdir -p "$d" && (cd "$d" && jar xf "$aar")
    (cd "$t/$2" && jar xf "$d/classes.jar")
    if [ -n "$(ls "$d/res" 2>/dev/null)" ]; then res+=(-S "$d/res"); fi
  done
}
unpack aar classes
unpack aar-test test-classes
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview:android.support.transition \
  -J "$t/generated-sources/r" -F "$t/resources.apk"

#!/usr/bin/env bash
# Makes R.java and target/resources.ap_ with Debian's aapt from src/main/res and the res of each AAR.
set -eu
cd "$(dirname "$0")"
t=target
rm -rf $t/aars $t/aars-test $t/generated-sources/r
mkdir -p $t/aars $t/aars-test $t/generated-sources/r
unpack() { # AAR files under $1 into folders under $2
  [ -d "$1" ] || return 0
  find "$1" -name '*.aar' | while read -r f; do
    n=$(dirname "${f#$1/}" | tr / _); mkdir -p "$2/$n"; unzip -q -o "$f" -d "$2/$n"
  done
}
unpack $t/aar-files/main $t/aars
unpack $t/aar-files/test $t/aars-test
res=() pkgs=()
for d in $t/aars/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  ${extra:+--extra-packages "$extra"} -F $t/resources.ap_

#!/usr/bin/env bash
# The Android part of the build, run by Maven before the compilers (see pom.xml):
# 1. unpacks each AAR of target/aars: its classes into target/classes, its res/ (with the rewrites Debian's aapt needs)
#    as one more resource folder, its package into aapt's --extra-packages; target/test-aars go into target/test-classes;
# 2. compiles src/main/res with Debian's aapt into target/resources.ap_ and R (for the app and every library) into
#    target/generated-sources/r, and tells Robolectric where they are (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # aar-folder classes-folder (the rewrites: BUILD-NOTES.md, and macros)
  mkdir -p "$t/aar" "$2"
  for f in "$1"/*.aar; do
    local d=$t/aar/$(basename "$f" .aar)
    [ "$f" -nt "$d" ] || continue
    rm -rf "$d" && unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
    if [ -d "$d/res" ]; then
      # Debian's framework-res.apk is API 29: folders for newer platforms go (Robolectric falls back to the others),
      # and the one newer attribute in a styleable, android:lStar, becomes a library attribute of the same R name
      find "$d/res" -maxdepth 1 -type d -regex '.*-v[3-9][0-9].*' -exec rm -rf {} +
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#(<attr)\s+format="[^"]*"(\s+name="android:[^"]*")#\1\2#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
        -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
      # aapt has no <macro>: each @macro/name becomes the macro's value
      find "$d/res" -name '*.xml' -exec perl -e '
        my %m; my %s;
        for (@ARGV) { local $/; open my $h, "<", $_; $s{$_} = <$h>; $m{$1} = $2 while $s{$_} =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g }
        for (@ARGV) { my $x = $s{$_}; $x =~ s/\s*<macro name="[^"]+">[^<]*<\/macro>//g; 1 while $x =~ s/\@macro\/(\w+)/$m{$1}/g;
          if ($x ne $s{$_}) { open my $w, ">", $_; print $w $x } }' {} +
    fi
    touch "$d"
  done
}
unpack "$t/aars" "$t/classes"
unpack "$t/test-aars" "$t/test-classes"

res=() pkgs=()
for f in "$t"/aars/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  [ -d "$d/res" ] && res+=(-S "$d/res")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I "$framework" -J "$t/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.dallelia.ahlyringtones
EOF


#!/usr/bin/env bash
# Unpacks the AAR dependencies that maven-dependency-plugin copied under target/aar, puts their
# classes on the class path and compiles the app's resources with theirs through Debian's aapt:
# R classes for the app and for every library package, and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar/unpacked" "$target/generated-sources/r"
mkdir -p "$target/aar/unpacked" "$target/generated-sources/r" "$target/classes" "$target/test-classes"

resdirs=()
packages=()
unpack() { # aar, its folder, where its classes go
    unzip -qo "$1" -d "$2"
    for jar in "$2/classes.jar" "$2"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$3"
    done
    return 0
}
for aar in $(find "$target/aar/main" -name '*.aar' | sort); do
    dir="$target/aar/unpacked/$(basename "$aar" .aar)"
    unpack "$aar" "$dir" "$target/classes"
    if [ -d "$dir/res" ]; then
        # aapt 10 takes <item type="id"> where newer tools also write <id>
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
        resdirs+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
for aar in $(find "$target/aar/test" -name '*.aar' | sort); do
    [ -n "$(find "$target/aar/main" -name "$(basename "$aar")")" ] && continue
    unpack "$aar" "$target/aar/unpacked/test-$(basename "$aar" .aar)" "$target/test-classes"
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
    -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" -A src/main/assets \
    -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_"

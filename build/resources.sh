#!/bin/bash
# Builds what the Android Gradle plugin would: unpacks the AARs that Maven copied into target/aar
# (their classes into target/classes), builds the two SQLite assets from src/main/sql, and links the
# app's and the libraries' resources with Debian's aapt into R classes and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar/x $T/assets $T/generated-sources/r
mkdir -p $T/aar/x $T/assets $T/generated-sources/r $T/classes

packages=()
resdirs=()
for aar in $T/aar/*.aar; do
    d=$T/aar/x/$(basename "$aar" .aar)
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes -x 'META-INF/*'
    done
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
    if [ -s "$d/R.txt" ] && [ "$pkg" != androidx.cardview ]; then packages+=("$pkg"); fi
    if [ -d "$d/res" ]; then
        # aapt v1 reads neither <id name=".."/>, a format on an android: attr, forward @id
        # references, nor the API 31 splash screen attributes.
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
            -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
        find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        rm -rf "$d/res/values-v31"
        resdirs+=(-S "$d/res")
    fi
done

for db in matura-angielski user-progress; do
    sqlite3 $T/assets/$db.db < src/main/sql/$db.sql
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M src/main/AndroidManifest.xml -m -J $T/generated-sources/r --extra-packages "$extra" \
    -S src/main/res "${resdirs[@]}" -A $T/assets -0 db -F $T/resources.ap_

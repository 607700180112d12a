#!/usr/bin/env bash
# Does for the Maven build what Gradle's Android plugin would (there is no Android SDK here):
#  - the app's sources, with the ads stand-in, into target/app-src, where Debian's aapt writes the full R
#    (the committed R.java only pins the ids that the code was built with: they become values/public.xml);
#  - the AARs' classes exploded into target/classes (test AARs into target/test-classes);
#  - target/resources.ap_ from the app's and the AARs' resources, which Robolectric loads.
# Run by Maven in generate-sources; needs aapt, android-framework-res and unzip (see .ci/run).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
PKG=com.dranevan.android.mehndidressdesigns
PKG_DIR=${PKG//.//}
rm -rf "$T/app-src" "$T/aar-x" "$T/res"
mkdir -p "$T/app-src" "$T/aar-x" "$T/res" "$T/classes" "$T/test-classes/com/android/tools"

cp -r src/main/java/. stubs/ads/java/. "$T/app-src/"
rm "$T/app-src/$PKG_DIR/R.java"

extra_packages=()
for scope in main test; do
  out=$T/classes
  [ "$scope" = test ] && out=$T/test-classes
  for aar in "$T/aar/$scope"/*.aar; do
    d=$T/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    if [ "$scope" = main ] && [ -d "$d/res" ]; then
      cp -r "$d/res" "$T/res/$(basename "$d")"
      if [ -s "$d/R.txt" ]; then
        extra_packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
      fi
    fi
  done
done

# AAR resources are written for aapt2: rewrite the copies into what aapt v1 reads.
python3 - "$T/res" <<'PY'
import os, re, shutil, sys
root = sys.argv[1]
for lib in os.listdir(root):
    for d in os.listdir(os.path.join(root, lib)):
        m = re.search(r"-v(\d+)", d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(root, lib, d))
macros = {}
for dp, _, fs in os.walk(root):
    for f in fs:
        if f.endswith(".xml"):
            for n, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(dp, f), encoding="utf-8").read()):
                macros[n] = v.strip()
def expand(m):
    v = macros[m.group(1)]
    return expand(re.match(r"@macro/(\S+)", v)) if v.startswith("@macro/") else v
for dp, _, fs in os.walk(root):
    for f in fs:
        if not f.endswith(".xml"):
            continue
        p = os.path.join(dp, f)
        s = open(p, encoding="utf-8").read()
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", s)
        s = re.sub(r"@macro/([\w.]+)", expand, s)
        s = s.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        s = re.sub(r'\s+android:lStar="[^"]*"', "", s)
        s = s.replace('"@id/', '"@+id/')
        s = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
        s = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", s)
        s = re.sub(r'<attr format="[^"]*" (name="android:)', r"<attr \1", s)
        open(p, "w", encoding="utf-8").write(s)
PY

# The app's resources, with the ids of the committed R pinned.
cp -r src/main/res "$T/res/app"
mkdir -p "$T/res/app/values"
awk 'BEGIN { print "<resources>" }
     /static final class/ { type = $5 }
     /static final int/ { gsub(/;/, ""); print "  <public type=\"" type "\" name=\"" $5 "\" id=\"" $7 "\"/>" }
     END { print "</resources>" }' "src/main/java/$PKG_DIR/R.java" > "$T/res/app/values/public.xml"

res_args=(-S "$T/res/app")
for d in "$T/res"/*; do [ "$d" != "$T/res/app" ] && res_args+=(-S "$d"); done
aapt package -f -m --auto-add-overlay --min-sdk-version 24 --target-sdk-version 34 \
  -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/app-src" --extra-packages "$(IFS=:; echo "${extra_packages[*]}")" \
  -F "$T/resources.ap_"

top=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$top/$T/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=$PKG
EOF

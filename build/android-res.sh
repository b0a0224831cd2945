#!/usr/bin/env bash
# Android resources for a Maven build, with Debian's aapt (aapt1; its framework-res.apk is API 29).
# Maven runs it (exec-maven-plugin, phase generate-sources) in the project folder:
#   bash build/android-res.sh <target-dir> <javac>
# In:  <target-dir>/aar/*.aar, <target-dir>/aar-test/*.aar   (maven-dependency-plugin copy-dependencies)
#      src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional)
# Out: <target-dir>/classes       classes.jar + libs/*.jar of the main AARs, and the library R classes
#      <target-dir>/test-classes  classes.jar + libs/*.jar of the test-only AARs (androidx.test:monitor, ...)
#      <target-dir>/resources.ap_ resource apk for Robolectric; <target-dir>/R.txt lists every id in it
#      <target-dir>/test-classes/com/android/tools/test_config.properties
set -euo pipefail
T=$(cd "$1" && pwd); JAVAC=${2:-javac}
AAPT=${AAPT:-aapt}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
P=$PWD; X=$T/aar-unpacked; GEN=$T/generated-sources/aapt; CLS=$T/classes; TCLS=$T/test-classes; STUB=$T/android-stub

# 0. The sources that compile: stubs/java, and src/main/java less the patterns in build/excluded.txt ('!' takes back in), copied to <target-dir>/src-main.
python3 - "$T/src-main" <<'PY'
import fnmatch, os, shutil, sys
out = sys.argv[1]
pats = [l.strip() for l in open('build/excluded.txt') if l.strip() and not l.startswith('#')]
shutil.rmtree(out, ignore_errors=True)
shutil.copytree('stubs/java', out)  # the stand-ins of libraries no registry here serves
for d, _, fs in os.walk('src/main/java'):
    for f in fs:
        rel = os.path.relpath(os.path.join(d, f), 'src/main/java')
        keep = True
        for p in pats:  # the last pattern that matches decides; '!pattern' takes a file back in
            if fnmatch.fnmatch(rel, p.lstrip('!')):
                keep = p.startswith('!')
        if keep:
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(d, f), os.path.join(out, rel))
PY

# Up to date when no input is newer than the apk.
if [ -f "$T/resources.ap_" ] && [ -z "$(find "$T/aar" "$T/aar-test" src/main/AndroidManifest.xml src/main/res "$0" build/public-xml.py $(find src/main/java -name R.java) \
      -newer "$T/resources.ap_" -print -quit 2>/dev/null)" ]; then echo "android-res: up to date"; exit 0; fi
command -v "$AAPT" >/dev/null && [ -f "$FRAMEWORK" ] && command -v unzip >/dev/null ||
  { echo "android-res: needs Debian's packages: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }

# 1. One folder per AAR. Its classes.jar and libs/*.jar go straight into target/classes (compile and test
#    class path of this very module); those of test-only AARs into target/test-classes.
rm -rf "$X" "$GEN" "$STUB"; mkdir -p "$X" "$GEN" "$CLS" "$TCLS" "$STUB/res/values"
for f in "$T"/aar/*.aar "$T"/aar-test/*.aar; do
  [ -f "$f" ] || continue
  d=$X/$(basename "$f" .aar); unzip -qo "$f" -d "$d"
  out=$CLS; case $f in "$T"/aar-test/*) out=$TCLS;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
done

# SmartRefreshLayout 2.1.0, ARouter 1.5.2 and RoundedImageView still name the pre-AndroidX support classes (an
# Android build's Jetifier rewrites them): point them at AndroidX the same way.
python3 build/jetify.py "$CLS/com/scwang" "$CLS/com/alibaba/android/arouter" "$CLS/com/makeramen/roundedimageview"

# The WeChat SDK's classes are Java 7 class files without the stack map frames Java 7 requires (Android's
# runtime never checks them): mark them Java 6, which a JVM verifies the older way.
python3 - "$CLS/com/tencent/mm" <<'PY'
import pathlib, sys
for f in (f for d in sys.argv[1:] for f in pathlib.Path(d).rglob('*.class')):
    b = bytearray(f.read_bytes())
    if b[6:8] == b'\x00\x33':
        b[7] = 0x32
        f.write_bytes(bytes(b))
PY


# 2. The AARs' res were written for aapt2 and compileSdk 34: make them acceptable to aapt1 with API 29.
rm -rf "$X"/*/res/*-v3[0-9] "$X"/*/res/*-v3[0-9]-* "$X"/*/res/*-v[4-9][0-9]   # API 30+ folders need newer framework res
find "$X" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' \
  -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
# <macro> (aapt2 only): inline each macro where it is used, then drop the definitions
find "$X" -path '*/res/values/values.xml' -exec sed -n -E \
  's#.*<macro name="([^"]+)">([^<]*)</macro>.*#s|@macro/\1([<"])|\2\\1|g#p' {} + > "$T/aar-macros.sed"
{ grep -rlE --include='*.xml' '@macro/|<macro ' "$X" || true; } | xargs -r sed -i -E -f "$T/aar-macros.sed" -e '/<macro /d'
# aapt1 knows no forward reference "@id/x" before "@+id/x": make every such reference create the id
{ grep -rl --include='*.xml' '"@id/' "$X" || true; } | grep -v '/res/values' | xargs -r sed -i 's#"@id/#"@+id/#g'

# 3. android:attr/lStar (API 31; androidx.core's styleable ColorStateListItem names it) is not in the
#    API 29 framework: give aapt a one-attr "android" package with lStar's real id (javap -constants
#    -cp android-all-*.jar 'android.R$attr'), so R.styleable matches SDK 35 at run time.
#    (aapt then knows the id; an API 30+ attribute *written in an XML file* is still dropped, with a warning.)
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$STUB/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
  > "$STUB/res/values/attrs.xml"
"$AAPT" package -f -x -M "$STUB/AndroidManifest.xml" -S "$STUB/res" -F "$STUB/stub.apk"

# The app's res with values/public.xml and ids.xml pinning the ids of the first commit's R.java files.
rm -rf "$T/res-app"; cp -r src/main/res "$T/res-app"; mkdir -p "$T/res-app/values"
python3 build/public-xml.py src/main/java "$T/res-app"

# 4. One aapt run: the app's res first (it wins), then every AAR's res as overlay. R.java for each library
#    package that has resources (non-empty R.txt). The app's own R is hand-written and not generated:
#    --custom-package names a library package instead of the manifest's.
RES=(); PKGS=()
for d in "$X"/*/; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  [ -s "$d/R.txt" ] && PKGS+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
rc=0
"$AAPT" package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" -I "$STUB/stub.apk" \
  -S "$T/res-app" "${RES[@]}" "${ASSETS[@]}" \
  -J "$GEN" --custom-package "${PKGS[0]}" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  --output-text-symbols "$T" -F "$T/resources.ap_.tmp" > "$T/aapt.log" 2>&1 || rc=$?
grep -vE 'ResourceType W .*(0x01010647|entry count inconsistent)|Package not found for resource #01010647|^$' "$T/aapt.log" || true
[ $rc = 0 ] || { echo "android-res: aapt failed ($rc); full output in $T/aapt.log" >&2; exit 1; }

# 5. Compile the library R classes into target/classes, before kotlinc and javac compile the app.
find "$GEN" -name R.java > "$T/aapt-r-sources.txt"
"$JAVAC" -nowarn -encoding UTF-8 -d "$CLS" @"$T/aapt-r-sources.txt"

# 6. Tell Robolectric where the manifest and the resource apk are.
mkdir -p "$TCLS/com/android/tools"
cat > "$TCLS/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$P/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$P/src/main/assets
android_custom_package=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' src/main/AndroidManifest.xml | head -1)
PROPS
mv "$T/resources.ap_.tmp" "$T/resources.ap_"
echo "android-res: $(ls "$X" | wc -l) AARs, ${#PKGS[@]} R packages, $T/resources.ap_"

#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class path, and links src/main/res with the AARs' res through Debian's
# aapt2, keeping every id that src/main/java/.../R.java gives. Writes target/resources.apk, the library
# R classes, and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
B=$T/res-build
rm -rf "$T/aar" "$B" "$T/generated-sources/r"
mkdir -p "$T/aar" "$B/flat" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

overlays=()
packages=()
for scope in main test; do
  for f in "$T/aars/$scope"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar)
    if [ "$scope" = test ] && [ -e "$T/aars/main/$n.aar" ]; then continue; fi
    d=$T/aar/$n
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    out=$T/classes
    [ "$scope" = test ] && out=$T/test-classes
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out" -x "META-INF/*" 2>/dev/null || true
    if [ "$scope" = main ] && [ -d "$d/res" ] && [ -s "$d/R.txt" ]; then
      # API 31+ folders refer to framework resources that the API-29 framework lacks
      find "$d/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[1-9]|[4-9][0-9])$' -exec rm -rf {} +
      aapt2 compile --dir "$d/res" -o "$B/flat/$n.zip"
      overlays+=(-R "$B/flat/$n.zip")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done

aapt2 compile --dir src/main/res -o "$B/flat/app.zip"
overlays+=(-R "$B/flat/app.zip")

link() {
  aapt2 link -I "$FW" --manifest src/main/AndroidManifest.xml --warn-manifest-validation --auto-add-overlay "${overlays[@]}" "$@"
}
# first pass: which resources exist; then pin every one that R.java names to R.java's id
link -o "$B/probe.apk" --emit-ids "$B/ids.txt"
python3 - "$B/ids.txt" src/main/java/com/jalriro/callerbook/R.java "$B/stable.txt" <<'PY'
import re, sys
ids_file, r_java, out = sys.argv[1:]
ids, cls, arrays = {}, None, {}
text = open(r_java).read()
for m in re.finditer(r'class (\w+) \{|int (\w+) = (0x[0-9a-f]+);|int\[\] (\w+) = \{([^}]*)\}', text):
    if m.group(1): cls = m.group(1)
    elif m.group(2) and cls != 'styleable': ids[(cls, m.group(2))] = m.group(3)
    elif m.group(4): arrays[m.group(4)] = re.findall(r'0x[0-9a-f]+', m.group(5))
# attributes that only R.styleable names (e.g. Foo_bar at index i is attr bar = Foo[i])
for m in re.finditer(r'int (\w+)_(\w+) = (0x[0-9a-f]+);', text):
    if m.group(1) in arrays and ('attr', m.group(2)) not in ids:
        ids[('attr', m.group(2))] = arrays[m.group(1)][int(m.group(3), 16)]
with open(out, 'w') as o:
    for line in open(ids_file):
        name = line.split(' = ')[0]
        t, n = name.split(':', 1)[1].split('/', 1)
        if (t, n.replace('.', '_')) in ids:
            o.write('%s = %s\n' % (name, ids[(t, n.replace('.', '_'))]))
PY
link -o "$T/resources.apk" --stable-ids "$B/stable.txt" --java "$T/generated-sources/r" --non-final-ids \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
# the app's R is src/main/java/.../R.java
rm -f "$T/generated-sources/r/com/jalriro/callerbook/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=com.jalriro.callerbook
PROPS

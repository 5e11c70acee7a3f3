#!/usr/bin/env bash
# Build steps Maven has no plugin for, run by the pom at generate-sources:
#  1. the sources that compile: src/main/java less stay-out.txt, into target/src/java (new
#     times, so that javac compiles each again: the R ids it inlines may have changed)
#  2. each AAR's classes.jar and libs/*.jar unpacked once (target/aar-classes), support-library
#     names pointed at AndroidX (tools/jetify.py), and put onto the class path: target/classes
#     starts from them each build, so no class of a file that left the build stays there
#  3. resources: aapt2 links src/main/res with the AARs' res into target/resources.ap_,
#     keeping the committed R ids, and writes the libraries' R classes and
#     Robolectric's test_config.properties (tools/resources.py)
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt2 >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  apt-get install -y aapt android-framework-res >/dev/null
fi

# 1. sources
rm -rf $T/src/java && mkdir -p $T/src/java
(cd src/main/java && find . -type f -printf '%P\n') | grep -vxFf <(grep -v '^#' stay-out.txt | grep .) > $T/sources.txt || true
tar -C src/main/java -cf - -T $T/sources.txt | tar -C $T/src/java -xmf -

# 2. AARs: each unpacked once into target/aars/<name>, its classes onto the class path
mkdir -p $T/aar-classes $T/aars
for aar in $T/aar-files/*.aar; do
  dir=$T/aars/$(basename "$aar" .aar)
  [ -d "$dir" ] && [ "$dir" -nt "$aar" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' -d "$dir" 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/aar-classes && python3 tools/jetify.py "$jar" $T/aar-classes; fi
  done
done
rm -rf $T/classes && cp -a $T/aar-classes $T/classes
touch $T/classes.stamp   # classes newer than it are the project's own: the pom weaves those alone

# 3. resources
python3 tools/resources.py

#!/usr/bin/env bash
# Hard-links every file of src/main/java into target/app-src, less those named in tools/left-out.txt
# (paths relative to src/main/java; '#' starts a comment), and the stand-ins under stubs/sdk/*/.
# kotlinc and javac compile target/app-src.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/app-src
rm -rf "$out"; mkdir -p "$out"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > target/all-sources.txt
sed 's/#.*//; s/[[:space:]]*$//; /^$/d' tools/left-out.txt | sort -u > target/left-out.sorted
comm -23 target/all-sources.txt target/left-out.sorted | (cd src/main/java && xargs -r cp -l --parents -t "$OLDPWD/$out")
# stand-ins for outside SDKs that no registry serves: each folder stubs/sdk/<name>/ is a source root
for root in stubs/sdk/*/; do
  [ -d "$root" ] && (cd "$root" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | xargs -r cp -l --parents -t "$OLDPWD/$out")
done
echo "select-sources: $(find "$out" -type f | wc -l) of $(wc -l < target/all-sources.txt) source files"

#!/usr/bin/env bash
# Called by Maven (antrun, generate-sources) after copy-dependencies put the AARs in
# target/aars (compile/runtime) and target/aars-test (test-only). It
#  1. unpacks each AAR into target/aar/<name>/ and its classes.jar (+ libs/*.jar) into
#     target/classes (main) or target/test-classes (test-only), so javac/kotlinc/surefire see them;
#  2. compiles src/main/res + every AAR's res with Debian's aapt (v1) into R.java (app package and
#     every library package) and target/resources.ap_, which Robolectric loads via
#     src/test/resources/com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
ANDROID_RES_BASE=${ANDROID_RES_BASE:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$ANDROID_RES_BASE" ] || {
  echo "need Debian's aapt and $ANDROID_RES_BASE: apt-get install -y aapt android-framework-res" >&2; exit 1; }
unz() { # unz ZIP DEST [patterns...]
  local z=$1 d=$2; shift 2
  if command -v unzip >/dev/null; then unzip -qq -o "$z" "$@" -d "$d" 2>/dev/null || { r=$?; [ $r -eq 1 ] || [ $r -eq 11 ]; }
  else python3 -m zipfile -e "$z" "$d"; fi
}
explode() { # explode AARDIR CLASSDIR
  local aar name
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    if [ ! -d "$T/aar/$name" ]; then
      unz "$aar" "$T/aar/$name" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml R.txt
      for j in "$T/aar/$name/classes.jar" "$T/aar/$name"/libs/*.jar; do
        [ -f "$j" ] && unz "$j" "$2" -x 'META-INF/MANIFEST.MF'
      done
    fi
    echo "$name" >> "$T/aar/.$(basename "$1")"
  done
}
mkdir -p "$T/aar"; rm -f "$T/aar/.aars" "$T/aar/.aars-test"
explode "$T/aars" "$T/classes"
explode "$T/aars-test" "$T/test-classes"

# ---- resources ----
res_args=(-S src/main/res)
pkgs=()
while read -r name; do
  d="$T/aar/$name"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  case "$pkg" in
    # the old support library (for the older screens): its classes only; its R comes from AndroidX's resources
    android.support.*|android.arch.*) [ -s "$d/R.txt" ] && pkgs+=("$pkg"); continue ;;
  esac
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$pkg")
done < "$T/aar/.aars"
# AAR res are made for aapt2; make them palatable to aapt 1 (once per unpack)
new_res=()
for a in "${res_args[@]}"; do [ "$a" != -S ] && [ "$a" != src/main/res ] && [ ! -e "$a/../.aapt1-ok" ] && new_res+=("$a"); done
if [ ${#new_res[@]} -gt 0 ]; then
  python3 tools/aapt1-compat.py "${new_res[@]}"
  for a in "${new_res[@]}"; do touch "$a/../.aapt1-ok"; done
fi
extra=$(printf "%s\n" "${pkgs[@]}" $(sed "s/#.*//" tools/r-packages.txt) | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
set -x
aapt package -f -m --auto-add-overlay \
  --min-sdk-version 21 --target-sdk-version 35 \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
  -I "$ANDROID_RES_BASE" \
  --extra-packages "$extra" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"
set +x
# aapt1-compat.py dropped framework attrs newer than the base package (android:lStar); AndroidX's code still reads
# R.styleable.X_android_lStar, so put the framework id back into each styleable that has the app's lStar
python3 tools/aapt1-compat.py --restore-styleables "$T/generated-sources/r"

#!/usr/bin/env bash
# Unpacks the aar dependencies, compiles the resources with aapt into the app's R class and one R
# class per library package, and writes Robolectric's test_config.properties.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
ex=$target/aar-exploded
gen=$target/generated-sources/r
mkdir -p "$ex" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

explode() { # aar-file output-classes-dir
  local name dir
  name=$(basename "$1" .aar)
  dir=$ex/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$1" -d "$dir"
    # aapt v1 reads neither <id name=".."/> nor format= on android: attrs in declare-styleable
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g'
    fi
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true
    # Kotlin needs each module's META-INF/*.kotlin_module to find its top-level functions.
    [ -f "$jar" ] && unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true
  done
  return 0
}

res_args=()
for aar in "$aars"/main/*.aar; do
  explode "$aar" "$target/classes"
  d=$ex/$(basename "$aar" .aar)
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
done
for aar in "$aars"/test/*.aar; do
  [ -f "$aars/main/$(basename "$aar")" ] || explode "$aar" "$target/test-classes"
done

# ids that library layouts use but declare in other files
ids=$target/aar-ids/values
mkdir -p "$ids"
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  cat "$ex"/*/R.txt 2>/dev/null | awk '$1=="int" && $2=="id" {print "<item type=\"id\" name=\"" $3 "\"/>"}' | sort -u
  echo '</resources>'
} > "$ids/ids.xml"

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${res_args[@]}" -S "$target/aar-ids" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  --output-text-symbols "$target" -F "$target/resources.ap_"

# one R class per library package, holding that library's names with the final values
for aar in "$aars"/main/*.aar; do
  d=$ex/$(basename "$aar" .aar)
  [ -f "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] || continue
  out=$gen/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR==NR { key=$2 " " $3; line=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", line); val[key]=line; kind[key]=$1; next }
    { key=$2 " " $3; if (key in val && !(key in seen)) { seen[key]=1; types[$2]=types[$2] sprintf("    public static %s %s = %s;\n", kind[key], $3, val[key]) } }
    END {
      printf "package %s;\n\npublic final class R {\n", pkg
      for (t in types) { printf "  public static final class %s {\n%s  }\n", t, types[t] }
      print "}"
    }' "$target/R.txt" "$d/R.txt" > "$out"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.bestmobs.musicplayer
PROPS

#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the unpacked AARs' classes on the class path and makes R
# for the app and every library package with Debian's aapt, plus target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# AARs that Robolectric brings in; their classes go to the test class path only.
TEST_AARS="monitor espresso-idling-resource"
# Libraries whose resources override those of the libraries they depend on come first.
ORDER="material navigation-ui navigation-fragment navigation-runtime navigation-common lottie appcompat
 appcompat-resources fragment activity recyclerview coordinatorlayout constraintlayout cardview transition
 viewpager2 viewpager drawerlayout customview vectordrawable-animated vectordrawable core"

rm -rf $T/aars $T/res $T/generated-sources/r
mkdir -p $T/classes $T/test-classes $T/tmp $T/res $T/aars $T/generated-sources/r
for aar in $T/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$T/aars/$name"
done

res_dirs=()
packages=()
add_lib() {
  local dir=$1 name=$2
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$T/res/$name"
    res_dirs+=("-S" "$T/res/$name")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
}

for dir in $T/aars/*/; do
  dir=${dir%/}
  name=$(basename "$dir")
  dest=$T/classes
  case " $TEST_AARS " in *" $name "*) dest=$T/test-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
done
# Kotlin 2 module metadata in room-rxjava2 stops the 1.9 compiler; the classes need none of it.
rm -f $T/classes/META-INF/*.kotlin_module

for name in $ORDER; do add_lib "$T/aars/$name" "$name"; done
for dir in $T/aars/*/; do
  dir=${dir%/}
  name=$(basename "$dir")
  case " $(echo $ORDER $TEST_AARS) " in *" $name "*) continue ;; esac
  add_lib "$dir" "$name"
done

# The app's resources: aapt v1 has no navigation type, so graphs become xml resources.
cp -r src/main/res $T/res/app
if [ -d $T/res/app/navigation ]; then
  mkdir -p $T/res/app/xml
  mv $T/res/app/navigation/* $T/res/app/xml/
  rmdir $T/res/app/navigation
fi
find $T/res/app -name '*.xml' -exec sed -i 's#@navigation/#@xml/#g' {} +
# constraintlayout 2.x declares android attributes with a format, which aapt v1 rejects.
find $T/res -name '*.xml' -path '*values*' -exec sed -i 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' {} +
# aapt v1 takes no forward @id/ references: declare every @+id up front.
mkdir -p $T/res/app/values
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' $T/res | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > $T/res/app/values/generated_ids.xml

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S $T/res/app "${res_dirs[@]}" \
  --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_

#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar-files, rewrites SmartRefreshLayout's
# classes from the support library to AndroidX (jarjar), puts every classes.jar into target/classes,
# mends two things Debian's aapt can't read, and runs aapt to make R and target/resources.ap_.
set -e
cd "$(dirname "$0")/.."
T=target
JARJAR_CP="$1"
mkdir -p $T/aar $T/classes $T/generated-sources/r
rules=$T/jarjar.rules
cat > $rules <<'R'
rule android.support.annotation.** androidx.annotation.@1
rule android.support.v4.view.ViewPager** androidx.viewpager.widget.ViewPager@1
rule android.support.v4.view.** androidx.core.view.@1
rule android.support.v4.content.** androidx.core.content.@1
rule android.support.v4.widget.** androidx.core.widget.@1
rule android.support.v4.app.** androidx.fragment.app.@1
rule android.support.v7.widget.RecyclerView** androidx.recyclerview.widget.RecyclerView@1
rule android.support.design.widget.CoordinatorLayout** androidx.coordinatorlayout.widget.CoordinatorLayout@1
rule android.support.design.widget.** com.google.android.material.appbar.@1
R
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  d=$T/aar/$n
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    if [ -f "$d/classes.jar" ]; then
      case "$n" in refresh-*) java -cp "$JARJAR_CP" org.pantsbuild.jarjar.Main process $rules "$d/classes.jar" "$d/classes-x.jar" && mv "$d/classes-x.jar" "$d/classes.jar";; esac
      unzip -qo "$d/classes.jar" -d $T/classes
    fi
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*'; done
    [ -f "$d/res/values/values.xml" ] && sed -i -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' "$d/res/values/values.xml"
  fi
done
# AARs only the tests use (Robolectric's androidx.test ones): their classes go to the test classpath
mkdir -p $T/test-classes
for f in $T/aar-test-files/*.aar; do
  d=$T/aar-test/$(basename "$f" .aar)
  if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -qo "$f" -d "$d"; fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/test-classes
done
res=""; pk=""
for d in $T/aar/*; do
  [ -d "$d/res" ] && res="$res -S $d/res"
  if [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    pk="$pk:$p"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "${pk#:}"

#!/bin/sh
set -e
mvn -q test-compile
M=~/.m2/repository
mkdir -p target/res/values
awk '/static final class/ { t = $5 }
  / int / { n = $4; if (t == "style") gsub(/_/, ".", n); sub(/;/, "", $6)
    print "<public type=\"" t "\" name=\"" n "\" id=\"" $6 "\"/>" }
  BEGIN { print "<resources>" } END { print "</resources>" }' \
  src/main/java/com/melvivel/app/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/res --auto-add-overlay \
  -I $M/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar \
  -F target/app.ap_
unzip -p $M/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar | (cd target/test-classes && jar x)
mvn -q surefire:test

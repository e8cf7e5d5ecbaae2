#!/bin/bash
# Unpacks the classes of every AAR that Maven copied to target/aars into target/classes
# (Maven puts no AAR on a class path) and links the app's and the AARs' resources with
# Debian's aapt: R for the app and for each library package, and the resource package
# that Robolectric reads (target/zhsy.ap_).
set -e
T=target
mkdir -p $T/classes $T/generated-sources/r $T/aars
res=()
pkgs=()
for f in $T/aars/*.aar; do
  d=${f%.aar}
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  fi
  [ -f "$d/classes.jar" ] && unzip -qq -o "$d/classes.jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
pkgs+=(com.kc.openset)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/zhsy.ap_ --extra-packages "$extra"

# The stand-in server's TLS key (made here, never committed) for every name in stubs/server/hosts,
# and a trust store holding its certificate for the app's HTTPS clients.
if [ ! -f $T/server.jks ]; then
  san=$(grep -v '^#' stubs/server/hosts | awk '{print "dns:"$2}' | paste -sd, -)
  keytool -genkeypair -keystore $T/server.jks -storepass changeit -keypass changeit -alias server \
    -keyalg RSA -keysize 2048 -validity 3650 -dname CN=localhost -ext "SAN=$san" >/dev/null 2>&1
  keytool -exportcert -keystore $T/server.jks -storepass changeit -alias server -file $T/server.crt >/dev/null 2>&1
  keytool -importcert -noprompt -keystore $T/truststore.jks -storepass changeit -alias server -file $T/server.crt >/dev/null 2>&1
fi

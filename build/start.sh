#!/usr/bin/env bash
# Starts the app under Robolectric (the host): see src/test/java/.../StartApp.java.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update && apt-get install -y aapt android-framework-res
fi
mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "$@"

#!/bin/sh
# Stand-in for the provider API: serves stubs/providers.json over HTTP on the loopback port that the
# provider_api_url string names.
cd "$(dirname "$0")"
port=$(sed -n 's|.*"provider_api_url">http://localhost:\([0-9]*\)/.*|\1|p' ../src/main/res/values/strings.xml)
exec python3 -m http.server "$port" --bind 127.0.0.1

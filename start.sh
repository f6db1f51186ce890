#!/bin/bash
# Starts the plug-in as the host console would, against the stand-ins of stubs/.
#   ./start.sh [NODE_TYPE [CONTEXT [USER PASSWORD]]]   NODE_TYPE: 5 database, 9 table space, 7 table
#   ./start.sh TestContext                             the plug-in's own start harness
# Run the build command first. The daemon stand-in stops when the plug-in's window is closed.
set -e
here=$(cd "$(dirname "$0")" && pwd)
install="$here/002_inz/install"
export HPU_STUB_DATA="$here/stubs/data"
classpath="$here/target/classes:$here/target/lib/*"
mkdir -p "$here/work"
echo "$install" > "$here/work/db2hpu.path"
port=$(sed -n 's/^portnumber=//p' "$install/cfg/db2hpu.cfg")
java -cp "$classpath" stubs.UnloadDaemon "$install" &
daemon=$!
trap 'kill $daemon 2>/dev/null' EXIT
until (echo >"/dev/tcp/127.0.0.1/$port") 2>/dev/null; do kill -0 $daemon; sleep 0.2; done
cd "$here/work"
if [ "$1" = TestContext ]; then
	java -cp "$classpath" com.ibm.inz.pluginruntime.TestContext
else
	java -cp "$classpath" stubs.Console "$@"
fi

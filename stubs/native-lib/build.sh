#!/bin/sh
# Builds the stand-in of native-lib (see native-lib.c) into out/libnative-lib.so; add out/ to
# java.library.path.
set -e
cd "$(dirname "$0")"
if [ -z "$JAVA_HOME" ]; then
    JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
fi
mkdir -p out
gcc -shared -fPIC -O2 -Wall -Wextra -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" -o out/libnative-lib.so native-lib.c

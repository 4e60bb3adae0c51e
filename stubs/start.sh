#!/usr/bin/env bash
# Starts what the example and the tests need, in the background, unless it already answers:
# Redis (Debian's redis-server) on 127.0.0.1:6379 and the MongoDB stand-in (MongoStandIn.java,
# mongo-java-server's in-memory backend) on 127.0.0.1:27017.
set -eu
cd "$(dirname "$0")/.."
mkdir -p target

answers() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }

wait_for() {
    for _ in $(seq 1 60); do answers "$1" && return 0; sleep 1; done
    echo "nothing answers on 127.0.0.1:$1" >&2
    return 1
}

answers 6379 || redis-server --bind 127.0.0.1 --port 6379 --save "" --daemonize yes
wait_for 6379

if ! answers 27017; then
    mvn -B -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/stubs.classpath
    nohup java -cp "$(cat target/stubs.classpath)" stubs/MongoStandIn.java > target/mongo-stand-in.log 2>&1 &
fi
wait_for 27017

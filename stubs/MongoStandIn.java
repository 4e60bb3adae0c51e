/*
 * MongoDB 替身（stand-in）：本机没有 MongoDB 服务器，这里用 mongo-java-server 的内存后端
 * 在 127.0.0.1:27017 上提供 Mongo 协议，供示例应用与测试使用；数据只在进程存活期间保留。
 * 由 stubs/start.sh 启动。
 */

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

public class MongoStandIn {

    public static void main(String[] args) {
        MongoServer server = new MongoServer(new MemoryBackend());
        server.bind("127.0.0.1", 27017);
        Runtime.getRuntime().addShutdownHook(new Thread(server::shutdown));
        System.out.println("MongoDB stand-in listening on 127.0.0.1:27017");
    }
}

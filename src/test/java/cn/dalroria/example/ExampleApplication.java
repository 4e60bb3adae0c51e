/*
 * Boots the example application with component scanning over the whole cn.dalroria tree so
 * framework beans load. It also runs a scheduled job that logs how many notes MongoDB holds.
 */
package cn.dalroria.example;

import net.javacrumbs.shedlock.spring.annotation.SchedulerLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.scheduling.annotation.Scheduled;

/**
 * 示例应用：扫描 cn.dalroria，像业务模块一样加载框架模块的配置
 */
@SpringBootApplication(scanBasePackages = "cn.dalroria")
public class ExampleApplication {

    private static final Logger log = LoggerFactory.getLogger(ExampleApplication.class);

    @Autowired
    private MongoTemplate mongoTemplate;

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    /**
     * 定时统计笔记数量，多实例时由分布式锁保证只有一个执行
     */
    @Scheduled(fixedDelay = 60000)
    @SchedulerLock(name = "noteCount")
    public void logNoteCount() {
        // An empty Query carries no criteria, so the count covers every document in the note
        // collection. With fixedDelay, the next run starts 60 seconds after this one finishes.
        log.info("笔记数量【" + mongoTemplate.count(new Query(), Note.class) + "】");
    }
}

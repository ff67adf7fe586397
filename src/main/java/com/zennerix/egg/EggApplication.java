package com.zennerix.egg;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import org.apache.dubbo.config.spring.context.annotation.EnableDubbo;
import org.apache.ibatis.annotations.Mapper;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.task.TaskExecutorBuilder;
import org.springframework.cloud.stream.annotation.EnableBinding;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.FullyQualifiedAnnotationBeanNameGenerator;
import org.springframework.retry.annotation.EnableRetry;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.AsyncAnnotationBeanPostProcessor;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

import java.util.Map;

import com.google.code.shardbatis.plugin.ShardPlugin;
import com.zennerix.egg.common.sharding.UserIdStrategy;
import com.zennerix.egg.user.event.stream.MessageProcessor;
import com.zennerix.egg.user.medal.msg.UserMedalProcessor;

/**
 * Starts the egg back-end: every package under com.zennerix, its mappers, Dubbo providers, stream bindings,
 * scheduled jobs, async and retry. Classes of different packages share simple names, so beans are named
 * by their fully qualified class names.
 */
@SpringBootApplication(scanBasePackages = "com.zennerix", nameGenerator = FullyQualifiedAnnotationBeanNameGenerator.class)
@MapperScan(basePackages = "com.zennerix", annotationClass = Mapper.class, nameGenerator = FullyQualifiedAnnotationBeanNameGenerator.class)
@EnableDubbo(scanBasePackages = "com.zennerix")
@EnableBinding({MessageProcessor.class, UserMedalProcessor.class})
@EnableAsync
@EnableRetry
@EnableScheduling
public class EggApplication {

    public static void main(String[] args) {
        SpringApplication.run(EggApplication.class, args);
    }

    /**
     * Paged mapper queries (a Page argument) are counted and limited by MyBatis-Plus.
     */
    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // Pagination SQL is generated in the MariaDB dialect, so a different database needs a
        // different DbType here.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB));
        return interceptor;
    }

    /**
     * The visit table is sharded by user id into T_USER_VISIT_0 .. _9.
     */
    @Bean
    public ShardPlugin shardPlugin() {
        // Map.of builds an immutable single-entry map, so sharding another table means adding
        // another entry in this call.
        return new ShardPlugin(Map.of("T_USER_VISIT", new UserIdStrategy()));
    }

    /**
     * The executor asked for by name (MedalHandleTask). It takes the place of Boot's own task executor,
     * so it also keeps that one's name for @Async methods.
     */
    @Bean(name = {"globalAsyncTaskExecutor", AsyncAnnotationBeanPostProcessor.DEFAULT_TASK_EXECUTOR_BEAN_NAME})
    public ThreadPoolTaskExecutor globalAsyncTaskExecutor(TaskExecutorBuilder builder) {
        // Built from Boot's TaskExecutorBuilder, so pool sizes and the thread name prefix come
        // from the spring.task.execution properties.
        return builder.build();
    }
}

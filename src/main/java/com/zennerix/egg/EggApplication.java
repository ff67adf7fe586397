package com.zennerix.egg;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import org.apache.dubbo.config.spring.context.annotation.EnableDubbo;
import org.apache.ibatis.annotations.Mapper;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.stream.annotation.EnableBinding;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.FullyQualifiedAnnotationBeanNameGenerator;
import org.springframework.retry.annotation.EnableRetry;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.EnableScheduling;

import java.util.Map;

import com.google.code.shardbatis.plugin.ShardPlugin;
import com.zennerix.egg.common.sharding.UserIdStrategy;
import com.zennerix.egg.user.event.stream.MessageProcessor;

/**
 * Starts the egg back-end: every package under com.zennerix, its mappers, Dubbo providers, stream bindings,
 * scheduled jobs, async and retry. Classes of different packages share simple names, so beans are named
 * by their fully qualified class names.
 */
@SpringBootApplication(scanBasePackages = "com.zennerix", nameGenerator = FullyQualifiedAnnotationBeanNameGenerator.class)
@MapperScan(basePackages = "com.zennerix", annotationClass = Mapper.class, nameGenerator = FullyQualifiedAnnotationBeanNameGenerator.class)
@EnableDubbo(scanBasePackages = "com.zennerix")
@EnableBinding(MessageProcessor.class)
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
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB));
        return interceptor;
    }

    /**
     * The visit table is sharded by user id into T_USER_VISIT_0 .. _9.
     */
    @Bean
    public ShardPlugin shardPlugin() {
        return new ShardPlugin(Map.of("T_USER_VISIT", new UserIdStrategy()));
    }
}

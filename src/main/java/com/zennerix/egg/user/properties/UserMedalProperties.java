package com.zennerix.egg.user.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 用户勋章的配置信息
 */
@Data
@Component
@ConfigurationProperties("user.medal.config")
public class UserMedalProperties {

    /**
     * 我的页面勋章图片地址
     */
    private String myPageMedalUrl = "https://cdn.media.example/localnews_prod/jpg/20210308/94866SC1V5DNR5BH0M1SJATOBAC331E1QXZLKCB1.jpg";
}

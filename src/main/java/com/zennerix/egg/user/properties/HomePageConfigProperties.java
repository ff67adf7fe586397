package com.zennerix.egg.user.properties;

import java.util.Arrays;
import java.util.List;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 首页相关参数设置
 */
@Component
@Data
@ConfigurationProperties("homepage.config")
public class HomePageConfigProperties {
    /**
     * 默认个性签名
     */
    private String defaultPersonalProfile;

    /**
     * 默认背景图
     */
    private List<String> defaultBackgroundImgUrls = Arrays.asList("a.jpg");

    /**
     * 分享标题
     */
    private String shareTitle;

    /**
     * 分享副标题
     */
    private String shareSubTitle;

    /**
     * 是否更新用户默认签名
     */
    private Boolean isUpdatePersonalProfile;
}

package com.zennerix.egg.user.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 用户服务配置
 */
@Data
@Component
@ConfigurationProperties("user.config")
public class UserProperties {

    /**
     * app token 签名密钥
     */
    private String appTokenSecret;

    /**
     * 续期时是否校验token与用户id匹配
     */
    private Boolean enableCheckMatch = true;

    /**
     * 是否开启refreshToken临界期内沿用
     */
    private boolean enableRefreshTokenCritical = true;

    /**
     * accessToken 有效期(秒)
     */
    private Integer accessTokenExpiredSeconds;

    /**
     * refreshToken 有效期(秒)
     */
    private Integer refreshTokenExpiredSeconds;

    /**
     * refreshToken 签发后多少秒内不重新生成(秒)
     */
    private Integer refreshRebuildCriticalSeconds;

    /**
     * 默认头像
     */
    private String defaultHeadImageUrl;

    /**
     * 默认定位编码
     */
    private String defaultLocationCode;

    /**
     * 马甲号展示的手机号
     */
    private String virtualUserPhone;

    /**
     * 签到赠送的温暖值
     */
    private Integer signWarmValue;

    /**
     * 每次处理勋章消息的条数
     */
    private Integer handleMedalMsgSpeech;
}

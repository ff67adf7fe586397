package com.zennerix.egg.user.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * 通用配置
 */
@Data
@Component
@ConfigurationProperties("egg.common")
public class CommonProperties {

    /**
     * 创蓝闪验appId，key为平台
     */
    private Map<String, String> chuanglanAppId = new HashMap<>();

    /**
     * 创蓝闪验appKey，key为appId
     */
    private Map<String, String> chuanglanAppIdDes = new HashMap<>();

    /**
     * 创蓝闪验模拟手机号，配置后不真实请求
     */
    private String chuanglanMockPhone;

    /**
     * 空头像文件的md5
     */
    private Collection<String> emptyHeadImgFileMd5 = new HashSet<>();
}

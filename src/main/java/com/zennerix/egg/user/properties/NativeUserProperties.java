/*
 * Binds settings under the native.config prefix into a Spring bean of default personal profile
 * texts, with field initializers used when configuration omits a key.
 */
package com.zennerix.egg.user.properties;

import java.util.Arrays;
import java.util.List;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 本地
 */
@Data
@Component
@ConfigurationProperties("native.config")
public class NativeUserProperties {
    /**
     * 用户默认个性签名
     */
    private String defaultPersonalProfile = "这个人很懒，什么也没留下~";

    /**
     * Starts as a fixed-size list of two entries, so add or remove calls on this default throw.
     */
    private List<String> defaultPersonalProfiles = Arrays.asList("这个人很懒，什么也没留下~","这个人很懒，什么也没留下~");

}

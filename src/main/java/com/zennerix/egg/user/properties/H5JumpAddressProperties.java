package com.zennerix.egg.user.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * H5跳转地址
 */
@Data
@Component
@ConfigurationProperties("h5.jump")
public class H5JumpAddressProperties {

    /**
     * 等级页跳转地址
     */
    private String levelJumpUrl;
}

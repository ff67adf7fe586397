package com.zennerix.egg.user.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 温暖值规则说明(JSON数组)
 */
@Data
@Component
@ConfigurationProperties("user.warm")
public class UserWarmLevelProperties {

    /**
     * 温暖值增加规则说明
     */
    private String addRuleDetail;

    /**
     * 温暖值扣除规则说明
     */
    private String decRuleDetail;
}

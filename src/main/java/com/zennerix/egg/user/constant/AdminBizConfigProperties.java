/*
 * Binds the admin.biz settings: whether privilege grants push a message (false unless set) and an
 * announcement post id with a built-in default.
 */
package com.zennerix.egg.user.constant;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@Component
@ConfigurationProperties("admin.biz")
public class AdminBizConfigProperties {

    /**
     * 特权发放是否需要推送消息
     */
	private boolean privilegePushMsg;
    
    /**
     * 官方公告文章id
     */
    private Long officialRulePostId = 4000000000182903L;
}

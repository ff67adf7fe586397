/*
 * Passes a push message unchanged to the remote push facade over Dubbo and returns nothing from
 * it.
 */
package com.zennerix.dailyegg.integration;

import com.zennerix.huola.message.common.bo.PushMessage;
import com.zennerix.huola.message.facade.service.PushMessageFacadeService;

import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.stereotype.Component;

/**
 * 消息推送服务
 */
@Component
public class MessageIntegrationService {

    /**
     * With check off and lazy on, startup does not wait for a provider, and the proxy connects on
     * first use.
     */
    @DubboReference(protocol = "dubbo", version = "1.0.0", check = false, lazy = true)
    private PushMessageFacadeService pushMessageFacadeService;

    /**
     * 发送推送
     */
    public void send(PushMessage message) {
        pushMessageFacadeService.send(message);
    }
}

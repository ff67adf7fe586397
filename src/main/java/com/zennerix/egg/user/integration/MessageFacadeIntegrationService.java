/*
 * Sends a fixed new-follower push message to one user through the remote message service.
 */
package com.zennerix.egg.user.integration;

import com.zennerix.egg.message.facade.service.MessageFacadeService;
import com.zennerix.localnews.mq.common.model.dto.PushMessage;

import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.stereotype.Service;

/**
 * 消息服务
 */
@Service
public class MessageFacadeIntegrationService {

    /**
     * No mock: the MessageIntegrationServiceMock implements another version of this interface.
     */
    @DubboReference(protocol = "dubbo", cluster = "failover", version = "1.0.0", check = false, lazy = true)
    private MessageFacadeService messageFacadeService;

    /**
     * 通知用户有新的关注
     *
     * @param userId 被关注的用户
     */
    public void addFollowMessage(Long userId) {
        // A failed remote call reaches the caller as an exception once failover gives up; the
        // title and body are fixed text.
        messageFacadeService.sendUserMessage(PushMessage.build("新增关注", "有人关注了你").assign(userId));
    }
}

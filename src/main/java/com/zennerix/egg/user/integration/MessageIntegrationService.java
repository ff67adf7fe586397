/*
 * Reports a user's unread message count as a single-entry immutable map keyed by the message
 * type's name.
 */
package com.zennerix.egg.user.integration;

import com.zennerix.egg.mq.common.constant.MessageTypeEnum;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * @desc: 暂不当前模块整合
 */
@Service
public class MessageIntegrationService {

    /**
     * 获取用户消息的未读消息条数
     */
    public Map<String, Long> getUnreadMap(Long userId, MessageTypeEnum messageType) {
        // The count is always 0, and a null messageType fails with NullPointerException on name().
        return ImmutableMap.of(messageType.name(), 0L);
    }
}

/*
 * Fallback for the message facade: each send method drops its message and logs it as JSON via
 * fastjson, and the unread count lookup returns null.
 */
package com.zennerix.egg.user.integration.fallback;

import com.alibaba.fastjson.JSON;
import com.zennerix.egg.message.facade.service.MessageFacadeService;
import com.zennerix.egg.mq.common.constant.MessageTypeEnum;
import com.zennerix.egg.mq.common.message.CustomMessage;
import com.zennerix.egg.mq.common.model.dto.MessageFilterInfo;
import com.zennerix.egg.mq.common.model.dto.PushMessage;
import com.zennerix.egg.mq.common.param.DingtalkMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageIntegrationServiceMock implements MessageFacadeService {
    private static final Logger log = LoggerFactory.getLogger(MessageIntegrationServiceMock.class);


    @Override
    public void sendPushMessage(PushMessage message) {
        // The JSON string is built before the logger checks its level, so serialization runs on
        // every call.
        log.error("推送失败，原始参数信息：{}", JSON.toJSONString(message));
    }

    @Override
    public void sendUserMessage(PushMessage message) {
        log.error("推送失败，原始参数信息：{}", JSON.toJSONString(message));
    }

    /**
     * Only the message body is logged; senderId and receiveUserIds are not, so the recipients of a
     * dropped IM cannot be recovered from this log.
     */
    @Override
    public <M extends CustomMessage> void sendImMessage(M message, Long senderId, Long[] receiveUserIds) {
        log.error("推送失败，原始参数信息：{}", JSON.toJSONString(message));
    }

    public void sendMsgFilterEvent(MessageFilterInfo info) {
        log.error("推送失败，原始参数信息：{}", JSON.toJSONString(info));
    }

    @Override
    public void sendDingtalk(DingtalkMessage message) {
        log.error("推送失败，原始参数信息：{}", JSON.toJSONString(message));
    }

    /**
     * Null rather than zero, so a caller unboxing it into an int throws NullPointerException.
     */
    @Override
    public Integer getUnreadMsg(Long userId, MessageTypeEnum messageTypeEnum) {
        return null;
    }
}

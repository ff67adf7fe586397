/*
 * Declares void messaging operations; push and user sends share the PushMessage argument type,
 * while filter events and Dingtalk messages take their own types.
 */
package com.zennerix.egg.message.facade.service;

import com.zennerix.localnews.mq.common.model.dto.MessageFilterInfo;
import com.zennerix.localnews.mq.common.model.dto.PushMessage;
import com.zennerix.localnews.mq.common.param.DingtalkMessage;

public interface MessageFacadeService{
    void sendPushMessage(PushMessage pushMessage);

    void sendUserMessage(PushMessage pushMessage);

    void sendMsgFilterEvent(MessageFilterInfo info);

    /**
     * 发送钉钉消息
     *
     * @param message 消息
     */
    void sendDingtalk(DingtalkMessage message);
}

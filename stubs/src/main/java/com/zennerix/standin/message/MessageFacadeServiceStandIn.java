// Stand-in provider for the message service's MessageFacadeService (another service; its interface is in
// 005): records what it was sent, per kind, in lists a test can read.
package com.zennerix.standin.message;

import com.zennerix.egg.message.facade.service.MessageFacadeService;
import com.zennerix.localnews.mq.common.model.dto.MessageFilterInfo;
import com.zennerix.localnews.mq.common.model.dto.PushMessage;
import com.zennerix.localnews.mq.common.param.DingtalkMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.dubbo.config.annotation.DubboService;

@DubboService(version = "1.0.0")
public class MessageFacadeServiceStandIn implements MessageFacadeService {

    private final List<PushMessage> pushMessages = new CopyOnWriteArrayList<>();

    private final List<PushMessage> userMessages = new CopyOnWriteArrayList<>();

    private final List<MessageFilterInfo> filterEvents = new CopyOnWriteArrayList<>();

    private final List<DingtalkMessage> dingtalkMessages = new CopyOnWriteArrayList<>();

    @Override
    public void sendPushMessage(PushMessage pushMessage) {
        pushMessages.add(pushMessage);
    }

    @Override
    public void sendUserMessage(PushMessage pushMessage) {
        userMessages.add(pushMessage);
    }

    @Override
    public void sendMsgFilterEvent(MessageFilterInfo info) {
        filterEvents.add(info);
    }

    @Override
    public void sendDingtalk(DingtalkMessage message) {
        dingtalkMessages.add(message);
    }

    public List<PushMessage> getPushMessages() {
        return pushMessages;
    }

    public List<PushMessage> getUserMessages() {
        return userMessages;
    }

    public List<MessageFilterInfo> getFilterEvents() {
        return filterEvents;
    }

    public List<DingtalkMessage> getDingtalkMessages() {
        return dingtalkMessages;
    }
}

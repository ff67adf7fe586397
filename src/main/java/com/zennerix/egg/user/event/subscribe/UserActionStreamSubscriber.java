/*
 * Routes each user action event from a Guava EventBus to one stream output channel chosen by its
 * action type. The event is wrapped unchanged as the message payload. LOCATION events are also
 * republished inside the Spring application context before they are sent. The context arrives
 * after construction through ApplicationContextAware, so consume relies on Spring having called
 * setApplicationContext first.
 */
package com.zennerix.egg.user.event.subscribe;

import com.alibaba.fastjson.JSON;
import com.zennerix.egg.user.event.UserActionEvent;
import com.zennerix.egg.user.event.stream.MessageProcessor;
import com.google.common.eventbus.Subscribe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.integration.support.MessageBuilder;
import org.springframework.stereotype.Component;

/**
 * 用户行为订阅器
 *
 */
@Component
public class UserActionStreamSubscriber implements ApplicationContextAware {

    private static final Logger log = LoggerFactory.getLogger(UserActionStreamSubscriber.class);

    /**
     * Supplies the five output channels. Each branch below fetches its channel from here on every
     * call.
     */
    private final MessageProcessor messageProcessor;

    /**
     * Null until Spring calls setApplicationContext. Only the LOCATION branch uses it.
     */
    private ApplicationContext applicationContext;

    @Autowired
    public UserActionStreamSubscriber(MessageProcessor messageProcessor) {
        this.messageProcessor = messageProcessor;
    }

    @Subscribe
    public void consume(UserActionEvent event) {
        // The guard skips JSON serialization of the event when debug logging is off.
        if (log.isDebugEnabled()) {
            log.debug("消费用户行为数据：{}", JSON.toJSONString(event));
        }
        // Switching on a null action throws NullPointerException, so no channel is sent to.
        switch (event.getAction()) {
            case LOCATION:// 用户位置行为数据
                // Runs before the stream send. If a synchronous listener throws, the location
                // message is not sent.
                applicationContext.publishEvent(event);
                messageProcessor.locationActionOutput().send(MessageBuilder.withPayload(event).build());
                break;
            case ATTRIBUTE:
                messageProcessor.attributeActionOutput().send(MessageBuilder.withPayload(event).build());
                break;
            case REDUNDANCY:// 各类冗余字段信息
                messageProcessor.redundancyActionOutput().send(MessageBuilder.withPayload(event).build());
                break;
            case ACTIVE:
                messageProcessor.activeActionOutput().send(MessageBuilder.withPayload(event).build());
                break;
            case LOGOUT:
                messageProcessor.logoutActionOutput().send(MessageBuilder.withPayload(event).build());
                break;
            // Actions without a branch are only logged at info level and are not forwarded.
            default:
                log.info("用户行为事件未定义：{}", JSON.toJSONString(event));
                break;
        }
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

}

/*
 * Publishes user medal counter DTOs to the medal output channel, logging each payload as JSON
 * before sending; the channel is supplied through the constructor.
 */
package com.zennerix.egg.user.medal.msg.sender;

import com.alibaba.fastjson.JSON;
import com.zennerix.egg.user.medal.msg.UserMedalProcessor;
import com.zennerix.egg.user.model.dto.medal.UserMedalCounterDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.cloud.stream.annotation.EnableBinding;
import org.springframework.messaging.MessageChannel;
import org.springframework.messaging.support.MessageBuilder;
import org.springframework.stereotype.Component;

@Component
@EnableBinding(UserMedalProcessor.class)
public class UserMedalCounterSenderService {

    private static final Logger log = LoggerFactory.getLogger(UserMedalCounterSenderService.class);


    /**
     * Names the output binding declared in the processor interface.
     */
    @Qualifier(UserMedalProcessor.USER_MEDAL_OUTPUT)
    private MessageChannel userMedalOutPut;

    public void send(UserMedalCounterDTO userMedalCounterDTO) {
        // Logged at info level, so every send serializes the whole payload whatever the debug
        // setting.
        log.info("发送用户改变勋章统计数据消息：{}", JSON.toJSONString(userMedalCounterDTO));
        // The DTO itself becomes the payload, conversion to the wire format is left to the binder,
        // and the boolean result of send is ignored.
        userMedalOutPut.send(MessageBuilder.withPayload(userMedalCounterDTO).build());
    }

    public UserMedalCounterSenderService(MessageChannel userMedalOutPut) {
        this.userMedalOutPut = userMedalOutPut;
    }
}

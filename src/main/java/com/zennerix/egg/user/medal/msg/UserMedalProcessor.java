/*
 * Declares the Spring Cloud Stream output and input channels used to publish and consume user
 * medal counter messages, bound by the names in the two constants.
 */
package com.zennerix.egg.user.medal.msg;

import org.springframework.cloud.stream.annotation.Input;
import org.springframework.cloud.stream.annotation.Output;
import org.springframework.messaging.MessageChannel;
import org.springframework.messaging.SubscribableChannel;

public interface UserMedalProcessor {

    String USER_MEDAL_OUTPUT = "userMedalOutPut";

    String USER_MEDAL_INPUT = "userMedalInput";

    @Output(USER_MEDAL_OUTPUT)
    MessageChannel userMedalOutPut();

    @Input(USER_MEDAL_INPUT)
    SubscribableChannel userMedalInput();
}

/*
 * Announces that a user's information changed by publishing an event that carries only that user's
 * id.
 */
package com.zennerix.egg.user.info.msg;

import com.zennerix.component.bus.config.ComponentEventBus;
import com.zennerix.egg.user.info.event.UserInfoChangeEvent;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * USER_INFO_CHANGE发送类
 **/
@Slf4j
@Service
public class UserInfoChangeSender {


    public void sendUserChangeMsg(Long userId) {
        // The event bus is called statically, so no bean state is involved.
        ComponentEventBus.publishEvent(UserInfoChangeEvent.builder().userId(userId).build());
    }

}

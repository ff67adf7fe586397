package com.zennerix.egg.user.info.event;

import lombok.Builder;
import lombok.Data;

/**
 * 用户信息变更事件, published on the component event bus by UserInfoChangeSender.
 */
@Data
@Builder
public class UserInfoChangeEvent {

    /**
     * Carries only the user id; no changed field values travel with it.
     */
    private Long userId;
}

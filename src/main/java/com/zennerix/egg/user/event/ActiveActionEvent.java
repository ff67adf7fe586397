/*
 * A user activity event; Lombok's getter on the final action field implements getAction and
 * returns ACTIVE.
 */
package com.zennerix.egg.user.event;

import com.zennerix.egg.user.enums.UserActionEnum;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户活跃事件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ActiveActionEvent extends UserActionEvent {

    private final UserActionEnum action = UserActionEnum.ACTIVE;
}

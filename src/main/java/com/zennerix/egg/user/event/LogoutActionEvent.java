/*
 * A user logout event carrying only the inherited userId; Lombok's getter supplies getAction as
 * LOGOUT.
 */
package com.zennerix.egg.user.event;

import com.zennerix.egg.user.enums.UserActionEnum;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户注销事件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class LogoutActionEvent extends UserActionEvent {

    private final UserActionEnum action = UserActionEnum.LOGOUT;
}

/*
 * Carries a user's new nickname and head image; getAction, which Lombok generates from the final
 * field, returns REDUNDANCY.
 */
package com.zennerix.egg.user.event;

import com.zennerix.egg.user.enums.UserActionEnum;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户冗余字段（昵称、头像）变更事件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RedundancyActionEvent extends UserActionEvent {

    private final UserActionEnum action = UserActionEnum.REDUNDANCY;

    private String nickname;

    private String headImg;
}

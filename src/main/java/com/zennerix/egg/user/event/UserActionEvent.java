/*
 * Base of the user action events: it holds the userId, and each subclass supplies getAction, which
 * the shown subclasses do through a Lombok getter on a final field.
 */
package com.zennerix.egg.user.event;

import com.zennerix.egg.user.enums.UserActionEnum;

import java.io.Serializable;

/**
 * 用户行为事件，子类给出行为类型
 */
public abstract class UserActionEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 行为所属的用户
     */
    private Long userId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * 行为类型
     */
    public abstract UserActionEnum getAction();
}

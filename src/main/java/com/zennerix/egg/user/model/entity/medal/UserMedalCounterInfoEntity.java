/*
 * Carries one user's medal counter, currently only the cumulative sign-in day count, as a Lombok
 * data bean.
 */
package com.zennerix.egg.user.model.entity.medal;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户勋章计数
 */
@Data
public class UserMedalCounterInfoEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long userId;

    /**
     * 累计签到天数
     */
    private Long signCount;
}

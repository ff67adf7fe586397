/*
 * Request object for a warm-value action, holding a rule, the value, the user, extra data and a
 * remark. It is passed to the warm facade's updateWarm.
 */
package com.zennerix.egg.user.facade.param;

import com.zennerix.egg.user.facade.enums.WarmRuleEnum;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * Construction goes through the Lombok builder. The no-arg constructor is private and the all-args
 * constructor is package-private, so code in other packages must call builder().
 */
@Data
@Builder
@NoArgsConstructor(access = AccessLevel.PRIVATE)
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class UserWarmActionParam implements Serializable {

    private static final long serialVersionUID = 6121790793825560641L;
    /**
     * 规则
     */
    private WarmRuleEnum warmRuleEnum;

    /**
     * 温暖值
     */
    private Integer warmValue;

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 扩展数据
     */
    private Object extData;

    /**
     * 备注
     */
    private String remake;
}

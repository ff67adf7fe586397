// Stand-in for a type of the daily-egg service's API (another service, not served by any registry).
package com.zennerix.dailyegg.user.param;

import com.zennerix.dailyegg.common.enums.AccountOpsTypeEnum;
import com.zennerix.dailyegg.common.enums.EggFlowTypeEnum;
import com.zennerix.dailyegg.common.enums.FoodsFlowTypeEnum;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserAccountOpsParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long userId;
    private Integer num;
    private AccountOpsTypeEnum opsType;
    /** why eggs move (egg operations) */
    private EggFlowTypeEnum eggFlowTypeEnum;
    /** why grain moves (food operations) */
    private FoodsFlowTypeEnum flowTypeEnum;
}

package com.zennerix.egg.user.enums;

/**
 * 现金枚举
 */
public enum CashEnum {

    /**
     * 临时现金
     */
    TEMP_CASH,

    /**
     * 稳定现金
     */
    STABILIZE_CASH,

    /**
     * '可提现现金'
     */
    DRAWABLEL_CASH,

    /**
     * '已提现现金'
     */
    WITHDRAWAL_CASH,

    /**
     * 总现金
     */
    TOTAL_CASH,

    /**
     * 储蓄现金
     */
    SAVE_CASH,

    /**
     * 热门文章奖励现金
     */
    HOT_POST_SHARE_CASH

}

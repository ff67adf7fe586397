/*
 * Names account actions as bare constants with no codes or descriptions, so only their names and
 * ordinals identify them; they cover gold, cash moves between buckets, rebates, team earnings and
 * rewards.
 */
package com.zennerix.egg.user.enums;

/**
 * 账户动作
 */
public enum AccountActionEnum {

    ADD_USABLE_GOLD,

    ADD_TEMP_GOLD,

    CONSUME_GOLD,

    DRAWABLE_TO_WITHDRAWAL,

    FAIL_WITHDRAWAL,

    ADD_WITHDRAWAL_CASH,

    /**
     * TEMP_TO_STABILIZE, STABILIZE_TO_DRAWABLE and TEMP_TO_DRAWABLE repeat constants of the
     * deprecated CashFlowConvertTypeEnum.
     */
    TEMP_TO_STABILIZE,

    STABILIZE_TO_DRAWABLE,

    TEMP_TO_DRAWABLE,

    BOUNTY_INVALID,

    ADD_TEMP_CASH,

    ADD_STABILIZE_CASH,

    ADD_DRAWABLE_CASH,

    ADD_REBATE_CASH,

    SUB_REBATE_CASH,

    REBATE_SETTLE,

    ADD_SAVE_CASH,

    ADD_TEAM_EARNINGS,

    SUB_TEAM_EARNINGS,

    ADD_WAIT_UP,

    SUB_WAIT_UP,

    WAIT_UP_TO_NO_SETTLE,

    WAIT_UP_TO_SETTLE,

    ADD_HOT_POST_SHARE_CASH,

    POST_REWARD,

}

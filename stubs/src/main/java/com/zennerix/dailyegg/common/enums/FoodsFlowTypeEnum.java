// Stand-in for a type of the daily-egg service's API (another service, not served by any registry).
package com.zennerix.dailyegg.common.enums;

public enum FoodsFlowTypeEnum {
    /** grain won in a lottery */
    LOTTERY_AWARD_FOOD
}

// Stand-in for a type of the daily-egg service's API (another service, not served by any registry).
package com.zennerix.dailyegg.common.enums;

public enum AccountOpsTypeEnum {
    /** take eggs from the account */
    REDUCE_EGG,
    /** put eggs into the account */
    ADD_EGG,
    /** put grain (food) into the account */
    ADD_FOOD
}

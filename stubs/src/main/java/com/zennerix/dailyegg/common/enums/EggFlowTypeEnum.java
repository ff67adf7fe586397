// Stand-in for a type of the daily-egg service's API (another service, not served by any registry).
package com.zennerix.dailyegg.common.enums;

public enum EggFlowTypeEnum {
    /** eggs spent on a lottery draw */
    DRAW_EGG
}

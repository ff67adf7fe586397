/*
 * Lists four VIP card durations: year, month, week and day.
 */
package com.zennerix.egg.user.constant;

public enum VipCardTypeEnum {

    YEAR,

    MONTH,

    WEEK,

    DAY
}

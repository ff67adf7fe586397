/*
 * Maps user role kinds to fixed integer codes 0 through 4, read back through getCode.
 */
package com.zennerix.egg.user.constant;

public enum UserEggRoleEnum {

    // 普通
    GENERATE(0),
    // 商家
    BUSINESS(1),

    // 社区识蛋
    COMMUNITY_AGENT(2),

    //  县域识蛋
    COUNTY_AGENT(3),

    // 市域识蛋
    CITY_AGENT(4);

    private int code;

    public int getCode() {
        return code;
    }

    UserEggRoleEnum(int code) {
        this.code = code;
    }
}

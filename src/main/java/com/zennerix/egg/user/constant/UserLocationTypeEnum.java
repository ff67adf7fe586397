/*
 * Maps the ways a user's location can be assigned to fixed integer codes 0 through 3.
 */
package com.zennerix.egg.user.constant;

public enum UserLocationTypeEnum {

    // 默认
    DEFAULT(0),

    // 营销指定
    MANUAL(1),
    // 推荐指定
    RECOMMEND(2),

    // 用户迁移
    MIGRATION(3),


    ;

    private int code;

    public int getCode() {
        return code;
    }

    UserLocationTypeEnum(int code) {
        this.code = code;
    }

}

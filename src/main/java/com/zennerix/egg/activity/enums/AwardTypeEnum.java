/*
 * Kind of lottery award, with integer codes: 1 grain, 2 physical goods.
 */
package com.zennerix.egg.activity.enums;

/**
 * 奖品类型
 */
public enum AwardTypeEnum {

    /**
     * 粮食
     */
    GRAIN(1),

    /**
     * 实物
     */
    GOODS(2);

    private final Integer code;

    AwardTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}

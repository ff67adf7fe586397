/*
 * Deprecated set of conversions between cash buckets, each pairing a name equal to its constant
 * identifier with a readable description. Both fields have public setters on the shared constants.
 */
package com.zennerix.egg.user.enums;

@Deprecated
public enum CashFlowConvertTypeEnum {

    /**
     * 悬赏无效的临时金额，直接退回用户的临时现金账户
     */
    BOUNTY_INVALID("BOUNTY_INVALID","赏金失效"),

    /**
     * 临时赏金转为永久赏金，临时赏金减少，永久赏金增加
     */
    TEMP_TO_STABILIZE("TEMP_TO_STABILIZE","临时赏金转为永久赏金"),

    /**
     * 永久赏金转为可提现赏金，永久赏金减少,可提现赏金增加
     */
    STABILIZE_TO_DRAWABLE("STABILIZE_TO_DRAWABLE","永久赏金转为可提现赏金"),

    /**
     * 可提现赏金转为已提现赏金，可提现赏金减少
     */
    DRAWABLE_TO_WITHDRAWAL("DRAWABLE_TO_WITHDRAWAL","可提现赏金转为已提现赏金"),


    /**
     * 临时赏金转为可提现赏金，包含临时赏金减少及可提现赏金增加操作
     */
    TEMP_TO_DRAWABLE("TEMP_TO_DRAWABLE","临时赏金转为可提现赏金"),

    /**
     * 提现赏金失败,赏金退还
     */
    FAIL_WITHDRAWAL("FAIL_WITHDRAWAL","提现赏金失败,退回");

    /**
     * 转换类型名称
     */
    private String name;

    /**
     * 描述
     */
    private String desc;

    /**
     * Name is passed in explicitly rather than taken from name(), so the two can diverge once
     * setName runs.
     */
    CashFlowConvertTypeEnum(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    /**
     * Writes to the single shared constant, so every later reader in the JVM sees the new name,
     * which then no longer matches name().
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}

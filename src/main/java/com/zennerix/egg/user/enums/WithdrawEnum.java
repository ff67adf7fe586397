/*
 * Lists withdrawal request states, each pairing a Byte state code with a description; codes run 1
 * to 5, so each state is its ordinal plus one, for example FAIL_PAYMENT has ordinal 3 and state 4.
 */
package com.zennerix.egg.user.enums;

public enum WithdrawEnum {
    /**
     * 待审核
     */
    AUDIT((byte) 1, "待审核"),

    /**
     * 支付中
     */
    DURING_PAYMENT((byte) 2, "支付中"),

    /**
     * 支付成功
     */
    SUCCESS_PAYMENT((byte) 3, "支付成功"),

    /**
     * 支付失败
     */
    FAIL_PAYMENT((byte) 4, "支付失败"),

    /**
     * 延迟审核
     */
    DELAY_AUDIT((byte) 5, "延迟审核");

    /**
     * 状态
     */
    private Byte state;

    /**
     * 描述
     */
    private String desc;

    WithdrawEnum(Byte state, String desc) {
        this.state = state;
        this.desc = desc;
    }

    public Byte getState() {
        return state;
    }

    /**
     * Changes the state on the shared constant for all later readers.
     */
    public void setState(Byte state) {
        this.state = state;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}

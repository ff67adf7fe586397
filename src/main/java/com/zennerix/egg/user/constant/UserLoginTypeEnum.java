/*
 * Gives each login or registration method a fixed integer type from 0 to 7, read back through
 * getType.
 */
package com.zennerix.egg.user.constant;

public enum UserLoginTypeEnum {

    WX(0),// 微信
    ONE_KEY(1),// 一键登录
    SMS(2),//手机验证码登录
    WECHAT_BIND_MOBILE_LOGIN(3),//微信绑定手机一键登录
    ACCOUNT(4),//账号密码登录
    PHONE_REGISTER(5),//手机号注册
    SETTINGS_PASSWORD_LOGIN(6),//设置项中的密码验证登录
    WECHAT_BIND_MOBILE_ONE_KEY_LOGIN(7),//先进行微信后续在进行手机号登录
    ;

    private int type;

    UserLoginTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

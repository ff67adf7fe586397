package com.zennerix.egg.user.onekey;

/**
 * Resolves a phone number from a one-key login token.
 */
public interface JiGuangFlashService {

    /**
     * 根据token获取手机号
     *
     * @param token 一键登录token
     * @return 手机号
     */
    String getPhone(String token);

}

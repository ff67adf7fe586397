package com.zennerix.egg.user.login;

import com.zennerix.egg.user.model.param.ChuangLanLoginParam;

/**
 * Exchanges a client flash-login token for a phone number.
 */
public interface ChuanglanFlashService {
    /**
     * 根据token获取手机号码
     *
     * @param chuanglanParam 请求的创蓝闪验参数
     * @return 手机号码
     */
    String getPhone(ChuangLanLoginParam chuanglanParam);
}

package com.zennerix.egg.user.login;

import com.zennerix.egg.user.constant.UserLoginTypeEnum;
import com.zennerix.egg.user.model.dto.login.LoginResultDTO;
import com.zennerix.egg.user.model.entity.UserInfoEntity;
import com.zennerix.egg.user.model.param.login.LoginParam;

/**
 * Writes register and login log records; the login log also takes the login result and the login
 * type alongside the request parameters.
 */
public interface UserLogService {

    /**
     * 记录注册日志
     *
     * @param userEntity
     * @param param
     */
    void recordRegisterLog(UserInfoEntity userEntity, LoginParam param);

    /**
     * 记录登录日志
     *
     * @param param
     * @param result
     * @param type
     */
    void recordLoginLog(LoginParam param, LoginResultDTO result, UserLoginTypeEnum type);
}

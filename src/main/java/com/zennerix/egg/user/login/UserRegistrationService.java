/*
 * Declares user registration: register returns login metadata for a device, and addUser stores a
 * new user, signalling a duplicate creation through UserRepeatCreateException.
 */
package com.zennerix.egg.user.login;

import com.zennerix.egg.user.exception.UserRepeatCreateException;
import com.zennerix.egg.user.model.vo.LoginInfo;
import com.zennerix.egg.user.model.vo.LoginMeta;
import com.zennerix.egg.user.model.vo.User;
import com.zennerix.newidea.component.param.BasicParam;
import com.zennerix.newidea.component.vo.ResponseJson;

/**
 * 用户注册服务
 * @desc egg-user
 */
public interface UserRegistrationService {

    ResponseJson<LoginMeta> register(LoginInfo loginInfo, BasicParam basicParam, String firstOpenType);

    /**
     * 添加用户，不允许存储重复用户
     */
    User addUser(LoginInfo loginInfo, BasicParam basicParam, Byte userType) throws UserRepeatCreateException;


}

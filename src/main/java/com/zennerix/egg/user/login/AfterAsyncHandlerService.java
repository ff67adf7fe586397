package com.zennerix.egg.user.login;

import com.zennerix.egg.user.constant.UserLoginTypeEnum;
import com.zennerix.egg.user.model.dto.login.LoginResultDTO;
import com.zennerix.egg.user.model.param.login.LoginParam;
import com.zennerix.sync.facade.param.UpdateUserPwdParam;

/**
 * 执行登陆后续业务处理
 */
public interface AfterAsyncHandlerService {

    /**
     * 处理砸金蛋用户迁移相关逻辑
     * @param userId
     * @param type
     * @param param
     * @param loginResult
     * @param <T>
     */
    <T extends LoginParam> void handleUserEggMigration(Long userId, UserLoginTypeEnum type, T param, LoginResultDTO loginResult);

    /**
     * 同步用户密码
     * @param updateUserPwdParams
     */
    void syncUserPwdToSixEnjoy(UpdateUserPwdParam updateUserPwdParams);
}

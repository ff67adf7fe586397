package com.zennerix.egg.user.login;

import com.zennerix.egg.user.constant.UserLoginTypeEnum;
import com.zennerix.egg.user.model.dto.login.LoginResultDTO;
import com.zennerix.egg.user.model.param.login.LoginParam;
import com.zennerix.egg.user.model.param.login.LogoutParam;
import com.zennerix.egg.user.model.param.login.UserSettingsPasswordParam;
import com.zennerix.newidea.component.bo.Message;

/**
 * Covers login, logout, post-login handling and password setup. excLogin and loginAfterDateHandler
 * accept any LoginParam subtype, paired with a UserLoginTypeEnum naming the flow.
 */
public interface UserLoginService {

    /**
     * 执行用户登录(兼容各种方式，包括注册，绑定等)
     *
     * @param param
     * @param type
     * @param <T>
     * @return
     */
    <T extends LoginParam> Message excLogin(T param, UserLoginTypeEnum type);

    /**
     * 退出登录
     *
     * @param param
     */
    void exitLogin(LogoutParam param);

    /**
     * 处理登陆后续事宜，包括登陆日志等
     *
     * @param result
     * @param param
     * @param type
     * @param <T>
     */
    <T extends LoginParam> void loginAfterDateHandler(LoginResultDTO result, T param, UserLoginTypeEnum type);

    /**
     * 设置密码
     *
     * @param param
     * @return
     */
    Message settingsPassword(UserSettingsPasswordParam param);
}

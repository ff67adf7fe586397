package com.zennerix.egg.user.login;

import com.zennerix.egg.user.model.vo.LoginInfo;
import com.zennerix.egg.user.model.vo.LoginMeta;
import com.zennerix.egg.user.model.vo.User;
import com.zennerix.newidea.component.bo.Message;
import com.zennerix.newidea.component.param.BasicParam;
import com.zennerix.newidea.component.vo.ResponseJson;

/**
 * Login flows; the updateUserActive contract requires at least one of the user's id or the
 * deviceId to be non-blank.
 */
public interface LoginService {
    /**
     * 登录
     *
     * @param loginInfo 登录信息
     * @param param     基本参数
     * @return 消息
     */
    Message doLogin(LoginInfo loginInfo, BasicParam param);

    /**
     * 统计用户活跃度
     *
     * @param user     用户
     * @param param    基本参数
     * @param deviceId userId和deviceId二选一，并且不能为空
     * @param loginIp  登录IP
     */
    void updateUserActive(User user, BasicParam param, String deviceId, String loginIp);

    /**
     * 登录并绑定手机号
     *
     * @param loginInfo 登录信息
     * @param userId    用户ID
     * @param basicParam 基本参数
     * @return json响应
     */
    ResponseJson<LoginMeta> registerAndBindingPhone(LoginInfo loginInfo, Long userId, BasicParam basicParam);
}

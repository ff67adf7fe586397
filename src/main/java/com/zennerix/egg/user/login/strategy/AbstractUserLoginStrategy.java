/*
 * Shared login flow for every login type: subclasses supply the checks, user lookup, identity
 * storage, new-user fields, post-login work and their type. Services are injected into fields with
 * @Resource, so a subclass must be a Spring bean for login to work.
 */
package com.zennerix.egg.user.login.strategy;

import com.zennerix.egg.user.constant.UserLoginTypeEnum;
import com.zennerix.egg.user.info.UserInfoService;
import com.zennerix.egg.user.login.UserLogService;
import com.zennerix.egg.user.model.dto.login.LoginResultDTO;
import com.zennerix.egg.user.model.dto.token.TokenInfoDTO;
import com.zennerix.egg.user.model.entity.UserInfoEntity;
import com.zennerix.egg.user.model.param.login.LoginParam;
import com.zennerix.egg.user.token.TokenService;
import com.zennerix.newidea.component.bo.Message;
import com.zennerix.newidea.component.tools.StringUtils;
import com.zennerix.sync.facade.param.UserRegisterParam;

import javax.annotation.Resource;

/**
 * 用户登录策略模板：登录前校验，查找已有用户或注册新用户，保存登录身份，生成Token，登录后处理
 *
 * @param <P> 登录参数
 */
public abstract class AbstractUserLoginStrategy<P extends LoginParam> {

    @Resource
    private UserInfoService userInfoService;

    @Resource
    private TokenService tokenService;

    @Resource
    private UserLogService userLogService;

    /**
     * 执行登录，成功时参数meta为登录结果
     */
    public Message login(P loginParam) {
        Message message = beforeLoginAuthentication(loginParam);
        if (!message.isSuccess()) {
            return message;
        }
        // A null id from checkExists marks a first login and triggers registration.
        Long userId = checkExists(loginParam);
        boolean firstLogin = userId == null;
        if (firstLogin) {
            // A new id is generated first. The row is then filled by fillUserInfo and saved
            // through updateUserInfo, and the register log is written from the same entity.
            userId = userInfoService.generateUserId(new UserRegisterParam()).getUserId();
            UserInfoEntity newUser = new UserInfoEntity();
            newUser.setId(userId);
            fillUserInfo(loginParam, newUser);
            userInfoService.updateUserInfo(newUser);
            userLogService.recordRegisterLog(newUser, loginParam);
        }
        // Identity is saved for both new and returning users. On failure no token is created, but
        // a newly registered user stays registered.
        if (!saveIdentity(loginParam, userId)) {
            return Message.build(false, "登录失败，请稍后再试");
        }
        // The login type's enum name is passed to the token service along with the user id and
        // param.
        TokenInfoDTO tokenInfo = tokenService.create(userId, loginParam, type().name());
        UserInfoEntity user = userInfoService.selectUserById(userId);
        // The phone prefers a non-blank phone from the login param over the stored one. Nickname
        // and headImg come from re-reading the user after any registration.
        LoginResultDTO result = LoginResultDTO.builder()
                .userId(userId)
                .firstLogin(firstLogin)
                .nickName(user.getNickname())
                .headImg(user.getHeadImg())
                .phone(StringUtils.isNotBlank(loginParam.getPhone()) ? loginParam.getPhone() : user.getPhone())
                .accessToken(tokenInfo.getAccessToken())
                .refreshToken(tokenInfo.getRefreshToken())
                .build();
        // afterLogin runs before the success message is built, so it receives the final result
        // with both tokens.
        afterLogin(result, loginParam);
        return Message.build(true).addParam("meta", result);
    }

    /**
     * 登录前校验
     */
    protected abstract Message beforeLoginAuthentication(P loginParam);

    /**
     * 查找已有用户
     *
     * @return 用户ID，不存在时返回null
     */
    protected abstract Long checkExists(P loginParam);

    /**
     * 保存登录身份
     */
    protected abstract boolean saveIdentity(P loginParam, Long userId);

    /**
     * 填充新用户信息
     */
    protected abstract void fillUserInfo(P loginParam, UserInfoEntity newUser);

    /**
     * 登录后处理
     */
    protected abstract void afterLogin(LoginResultDTO resultDTO, P loginParam);

    /**
     * 登录方式
     */
    public abstract UserLoginTypeEnum type();
}

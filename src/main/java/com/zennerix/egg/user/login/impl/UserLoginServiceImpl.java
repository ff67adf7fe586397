/*
 * Sends each login to the strategy registered for its login type, then logs successful logins. It
 * also clears the cached refresh token on logout and sets passwords. Strategies are collected from
 * every AbstractUserLoginStrategy bean at construction and keyed by their type().
 */
package com.zennerix.egg.user.login.impl;

import com.zennerix.egg.user.constant.RedisConfig;
import com.zennerix.egg.user.constant.UserLoginTypeEnum;
import com.zennerix.egg.user.info.UserInfoService;
import com.zennerix.egg.user.login.UserLogService;
import com.zennerix.egg.user.login.UserLoginService;
import com.zennerix.egg.user.login.strategy.AbstractUserLoginStrategy;
import com.zennerix.egg.user.model.dto.login.LoginResultDTO;
import com.zennerix.egg.user.model.param.login.LoginParam;
import com.zennerix.egg.user.model.param.login.LogoutParam;
import com.zennerix.egg.user.model.param.login.UserSettingsPasswordParam;
import com.zennerix.newidea.component.bo.Message;
import com.zennerix.newidea.component.redis.RedisStringAdapter;
import com.zennerix.newidea.component.tools.StringUtils;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 按登录方式分派到对应的登录策略
 */
@Service
public class UserLoginServiceImpl implements UserLoginService {

    /**
     * Filled only in the constructor and keyed by login type.
     */
    private final Map<UserLoginTypeEnum, AbstractUserLoginStrategy<?>> strategies = new EnumMap<>(UserLoginTypeEnum.class);

    private final UserLogService userLogService;

    private final UserInfoService userInfoService;

    private final RedisStringAdapter redisStringAdapter;

    public UserLoginServiceImpl(List<AbstractUserLoginStrategy<?>> strategyList, UserLogService userLogService,
                                UserInfoService userInfoService, RedisStringAdapter redisStringAdapter) {
        // If two strategies report the same type, the later one in the injected list replaces the
        // earlier.
        strategyList.forEach(strategy -> strategies.put(strategy.type(), strategy));
        this.userLogService = userLogService;
        this.userInfoService = userInfoService;
        this.redisStringAdapter = redisStringAdapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends LoginParam> Message excLogin(T param, UserLoginTypeEnum type) {
        // The cast is unchecked, so the caller must pass a param class that matches the strategy
        // registered for the type.
        AbstractUserLoginStrategy<T> strategy = (AbstractUserLoginStrategy<T>) strategies.get(type);
        if (strategy == null) {
            return Message.build(false, "不支持的登录方式");
        }
        Message message = strategy.login(param);
        if (message.isSuccess()) {
            // The meta param is read only on success; AbstractUserLoginStrategy.login sets it to
            // the LoginResultDTO.
            loginAfterDateHandler((LoginResultDTO) message.getParam("meta"), param, type);
        }
        return message;
    }

    /**
     * 退出后缓存的RefreshToken失效，不能再续期
     */
    @Override
    public void exitLogin(LogoutParam param) {
        redisStringAdapter.remove(RedisConfig.USER_REFRESH_TOKEN_CACHE_KEY.copy().appendKey(param.getUserId()));
    }

    @Override
    public <T extends LoginParam> void loginAfterDateHandler(LoginResultDTO result, T param, UserLoginTypeEnum type) {
        userLogService.recordLoginLog(param, result, type);
    }

    @Override
    public Message settingsPassword(UserSettingsPasswordParam param) {
        // A null user id and a blank password get the same message. A non-blank password is passed
        // to updateUserPassword exactly as given.
        if (param.getUserId() == null || StringUtils.isBlank(param.getPassword())) {
            return Message.build(false, "密码不能为空");
        }
        userInfoService.updateUserPassword(param.getUserId(), param.getPassword());
        return Message.build(true);
    }
}

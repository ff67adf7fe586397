/*
 * Called from the login flow: AbstractUserLoginStrategy calls recordRegisterLog right after
 * creating a new user, and UserLoginServiceImpl calls recordLoginLog after each successful login.
 */
package com.zennerix.egg.user.login.impl;

import com.zennerix.egg.user.constant.UserLoginTypeEnum;
import com.zennerix.egg.user.login.UserLogService;
import com.zennerix.egg.user.mapper.UserRegisterLogMapper;
import com.zennerix.egg.user.model.dto.login.LoginResultDTO;
import com.zennerix.egg.user.model.entity.UserInfoEntity;
import com.zennerix.egg.user.model.entity.UserRegisterLogEntity;
import com.zennerix.egg.user.model.param.login.LoginParam;
import com.zennerix.newidea.component.uuid.SequenceCreater;

import java.time.LocalDateTime;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 注册日志写入注册日志表(渠道取自请求参数)，登录日志写入应用日志
 */
@Service
public class UserLogServiceImpl implements UserLogService {

    private static final Logger log = LoggerFactory.getLogger(UserLogServiceImpl.class);

    private final UserRegisterLogMapper userRegisterLogMapper;

    private final SequenceCreater sequenceCreater;

    public UserLogServiceImpl(UserRegisterLogMapper userRegisterLogMapper, SequenceCreater sequenceCreater) {
        this.userRegisterLogMapper = userRegisterLogMapper;
        this.sequenceCreater = sequenceCreater;
    }

    @Override
    public void recordRegisterLog(UserInfoEntity userEntity, LoginParam param) {
        UserRegisterLogEntity registerLog = new UserRegisterLogEntity();
        registerLog.setId(sequenceCreater.nextLongId());
        // The user id is read from the entity, so it must already be set; the login strategy sets
        // it before calling.
        registerLog.setUserId(userEntity.getId());
        registerLog.setChannel(param.getChnl());
        // LocalDateTime.now() uses the server's default time zone.
        registerLog.setCreateTime(LocalDateTime.now());
        userRegisterLogMapper.insert(registerLog);
    }

    @Override
    public void recordLoginLog(LoginParam param, LoginResultDTO result, UserLoginTypeEnum type) {
        // Nothing is persisted here. The line carries the user id, login type, first-login flag,
        // platform, channel, version and request IP.
        log.info("用户登录，用户：{}，方式：{}，首次：{}，平台：{}，渠道：{}，版本：{}，IP：{}", result.getUserId(), type,
                result.getFirstLogin(), param.getPlatform(), param.getChnl(), param.getCurVer(), param.getRequestIp());
    }
}

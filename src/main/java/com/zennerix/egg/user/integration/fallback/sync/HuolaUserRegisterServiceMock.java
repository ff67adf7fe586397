/*
 * Implements the register service with fixed failure results. Each call logs its parameter as JSON
 * at error level and makes no remote call.
 */
package com.zennerix.egg.user.integration.fallback.sync;

import com.alibaba.fastjson.JSON;
import com.zennerix.sync.facade.dto.UserRegisterDTO;
import com.zennerix.sync.facade.param.DelUserParam;
import com.zennerix.sync.facade.param.UserRegisterParam;
import com.zennerix.sync.facade.service.HuolaUserRegisterService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HuolaUserRegisterServiceMock implements HuolaUserRegisterService {

    private static final Logger log = LoggerFactory.getLogger(HuolaUserRegisterServiceMock.class);
    @Override
    public UserRegisterDTO userRegister(UserRegisterParam userRegisterParam) {
        log.error("注册用户失败, 入参: {}", JSON.toJSONString(userRegisterParam));
        // Registration gets a DTO built with userId -1, eggUser 0 and the current time, so a
        // caller can spot it by its negative id.
        return UserRegisterDTO.builder().eggUser(0).createTime(new Date()).userId(-1L).build();
    }

    @Override
    public Boolean delUser(DelUserParam delUserParam) {
        log.error("注销用户失败, 入参: {}", JSON.toJSONString(delUserParam));
        // Deletion reports false.
        return false;
    }
}

package com.zennerix.egg.user.mock;

import com.alibaba.fastjson.JSON;
import com.zennerix.egg.user.param.UserWarmActionParam;
import com.zennerix.egg.user.service.UserWarmFacadeService;

import lombok.extern.slf4j.Slf4j;

/**
 * Fallback reports false after logging, so a failed warm value update is never counted as applied.
 */
@Slf4j
public class UserWarmFacadeServiceMock implements UserWarmFacadeService {
    @Override
    public Boolean updateWarm(UserWarmActionParam param) {
        log.error("更新温暖值失败，入参信息: {}", JSON.toJSONString(param));
        return false;
    }
}

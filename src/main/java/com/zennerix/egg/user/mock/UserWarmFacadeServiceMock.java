/*
 * Fallback warm-value facade. The update logs its parameter as JSON and reports false, and the
 * popup lookup logs the user id.
 */
package com.zennerix.egg.user.mock;

import com.alibaba.fastjson.JSON;
import com.zennerix.egg.user.facade.param.UserWarmActionParam;
import com.zennerix.egg.user.facade.service.UserWarmFacadeService;

import com.zennerix.egg.user.facade.dto.UserWarmValueUpDTO;
import lombok.extern.slf4j.Slf4j;

@Slf4j
public class UserWarmFacadeServiceMock implements UserWarmFacadeService {
    @Override
    public Boolean updateWarm(UserWarmActionParam param) {
        log.error("更新温暖值失败，入参信息: {}", JSON.toJSONString(param));
        return false;
    }

    @Override
    public UserWarmValueUpDTO getUserLevelPopData(Long userId) {
        log.error("获取温暖值弹窗失败，用户id: {}", userId);
        // This returns a new empty DTO rather than null, unlike the egg account fallback, so
        // callers can read it without a null check.
        return new UserWarmValueUpDTO();
    }
}

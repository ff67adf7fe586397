/*
 * Reports failure for warm-value updates by returning false and answers popup queries with an
 * empty DTO; both methods first log their input at error level.
 */
package com.zennerix.egg.user.facade.mock;

import com.zennerix.egg.user.facade.dto.UserWarmValueUpDTO;
import com.zennerix.egg.user.facade.param.UserWarmActionParam;
import com.zennerix.egg.user.facade.service.UserWarmFacadeService;

import lombok.extern.slf4j.Slf4j;

/**
 * 功能描述: 用户温暖值
 */
@Slf4j
public class UserWarmFacadeServiceMock implements UserWarmFacadeService {


    @Override
    public Boolean updateWarm(UserWarmActionParam param) {
        log.error("更新温暖值失败，入参信息: {}", param);
        return false;
    }

    /**
     * Returns a new empty DTO rather than null, so the level and both URLs are null.
     */
    @Override
    public UserWarmValueUpDTO getUserLevelPopData(Long userId) {
        log.error("获取温暖值弹窗失败，用户id: {}", userId);
        return new UserWarmValueUpDTO();
    }

}

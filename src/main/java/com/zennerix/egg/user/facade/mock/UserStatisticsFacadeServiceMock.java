/*
 * Rejects every statistics update: the call logs the parameter at error level and returns an
 * unsuccessful Message with a retry-later text, leaving all counters as they were.
 */
package com.zennerix.egg.user.facade.mock;

import com.zennerix.egg.user.facade.param.UserStatisticsOperateParam;
import com.zennerix.egg.user.facade.service.UserStatisticsFacadeService;
import com.zennerix.newidea.component.bo.Message;

import lombok.extern.slf4j.Slf4j;

/**
 * 功能描述: 用户统计数据
 */
@Slf4j
public class UserStatisticsFacadeServiceMock implements UserStatisticsFacadeService {


    @Override
    public Message operateUserStatistics(UserStatisticsOperateParam param) {
        log.error("调用操作用户统计数据失败，入参：{}", param);
        return Message.build(false, "请稍后再试");
    }
}

/*
 * Fallback statistics facade that applies no change. It logs the operate parameter as JSON at
 * error level and returns a failed Message asking the caller to retry later.
 */
package com.zennerix.egg.user.mock;

import com.alibaba.fastjson.JSON;
import com.zennerix.egg.user.facade.param.UserStatisticsOperateParam;
import com.zennerix.egg.user.facade.service.UserStatisticsFacadeService;
import com.zennerix.newidea.component.bo.Message;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class UserStatisticsFacadeServiceMock implements UserStatisticsFacadeService{
    @Override
    public Message operateUserStatistics(UserStatisticsOperateParam param) {
        log.error("调用操作用户统计数据失败，入参：{}", JSON.toJSONString(param));
        return Message.build(false, "请稍后再试");
    }
}

package com.zennerix.egg.user.facade.service;

import com.zennerix.egg.user.facade.param.UserStatisticsOperateParam;
import com.zennerix.newidea.component.bo.Message;

/**
 * 用户统计相关接口
 */
public interface UserStatisticsFacadeService {

    /**
     * 操作用户统计信息
     * @param userStatisticsOperateParam 操作信息
     * @return Message 操作返回结果
     */
    Message operateUserStatistics(UserStatisticsOperateParam userStatisticsOperateParam);

}

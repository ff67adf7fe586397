package com.zennerix.egg.user.info;

import com.zennerix.egg.user.facade.param.UserStatisticsOperateParam;
import com.zennerix.egg.user.model.entity.UserStatisticsEntity;
import com.zennerix.newidea.component.bo.Message;

/**
 * Per-user statistics. Both Integer arguments of updateUserWarmInfo are amounts of change, not new
 * totals. operateUserStatistics takes one parameter object instead.
 */
public interface UserStatisticsService {

    /**
     * 获得用户/探圈等级信息
     *
     * @param userId
     * @return
     */
    UserStatisticsEntity selectUserStatisticsByUserId(Long userId);

    /**
     * 修改用户暖心值和磁场
     *
     * @param userId    用户ID
     * @param warmValue 暖心值变更值
     * @param warmCount 磁场值变更值
     * @return 更新数量
     */
    int updateUserWarmInfo(Long userId, Integer warmValue, Integer warmCount);

    /**
     * 修改用户统计信息
     *
     * @param param
     * @return
     */
    Message operateUserStatistics(UserStatisticsOperateParam param);
}

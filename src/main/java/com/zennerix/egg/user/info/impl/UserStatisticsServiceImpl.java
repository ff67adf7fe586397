/*
 * Reads and changes per-user statistics rows. operateUserStatistics checks its input, hands the
 * statistics type code, operation code and amount to a custom mapper statement, and turns the
 * affected row count into a Message. Bad or unmatched input therefore gives a failure Message
 * rather than an exception.
 */
package com.zennerix.egg.user.info.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.zennerix.egg.user.facade.param.UserStatisticsOperateParam;
import com.zennerix.egg.user.info.UserStatisticsService;
import com.zennerix.egg.user.mapper.UserStatisticsMapper;
import com.zennerix.egg.user.model.entity.UserStatisticsEntity;
import com.zennerix.newidea.component.bo.Message;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

import java.util.Objects;

@Service
public class UserStatisticsServiceImpl implements UserStatisticsService {

    private static final Logger log = LoggerFactory.getLogger(UserStatisticsServiceImpl.class);

    private final UserStatisticsMapper userStatisticsMapper;

    public UserStatisticsServiceImpl(UserStatisticsMapper userStatisticsMapper) {
        this.userStatisticsMapper = userStatisticsMapper;
    }

    /**
     * Returns null when the user has no statistics row; several rows for one user make selectOne
     * throw.
     */
    @Override
    public UserStatisticsEntity selectUserStatisticsByUserId(Long userId) {
        LambdaQueryWrapper<UserStatisticsEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(UserStatisticsEntity::getUserId, userId);
        return userStatisticsMapper.selectOne(queryWrapper);
    }

    /**
     * Passes the values straight to the mapper and returns its affected row count.
     */
    @Override
    public int updateUserWarmInfo(Long userId, Integer warmValue, Integer warmCount) {
        return userStatisticsMapper.updateUserWarmInfo(userId, warmValue, warmCount);
    }

    @Override
    public Message operateUserStatistics(UserStatisticsOperateParam param) {
        // If any of the five values is missing, it fails before the database is touched.
        if (Objects.isNull(param) || Objects.isNull(param.getUserId()) || Objects.isNull(param.getUserStatisticsType())
                || Objects.isNull(param.getOperateTypeEnum()) || Objects.isNull(param.getOperateNum())) {
            return Message.build(false, "参数不能为空");
        }
        int rows = userStatisticsMapper.operateUserStatistics(param.getUserId(),
                param.getUserStatisticsType().getCode(),
                param.getOperateTypeEnum().getCode(),
                param.getOperateNum());
        // Zero rows are reported as a missing statistics row and logged with the full parameter.
        if (rows <= 0) {
            log.warn("用户统计信息不存在，入参：{}", param);
            return Message.build(false, "用户统计信息不存在");
        }
        return Message.build(true);
    }
}

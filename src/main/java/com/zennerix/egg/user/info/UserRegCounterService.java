package com.zennerix.egg.user.info;

import com.zennerix.egg.user.model.vo.UserStatisticsBean;

import java.util.Date;
import java.util.List;

/**
 * 用户注册统计服务
 */
public interface UserRegCounterService {


    /**
     * 按天统计用户注册情况<br>
     * 列表按注册时间正序排列
     *
     * @param startTime 起始时间
     * @param endTime   结束时间
     * @return: java.util.List<com.zennerix.egg.user.model.vo.UserStatisticsBean>
     */
    List<UserStatisticsBean> regUserCounter(Date startTime, Date endTime);

    /**
     * 按天统计金币清空用户注册情况<br>
     * 列表按注册时间正序排列
     *
     * @param startTime 起始时间
     * @param endTime   结束时间
     * @return: java.util.List<com.zennerix.egg.user.model.vo.UserStatisticsBean>
     */
    List<UserStatisticsBean> migrationUserCounter(Date startTime, Date endTime);

}

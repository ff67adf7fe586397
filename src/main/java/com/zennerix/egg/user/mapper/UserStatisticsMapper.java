package com.zennerix.egg.user.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.egg.user.model.entity.UserStatisticsEntity;
import com.zennerix.egg.user.model.vo.UserStatisticsBean;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface UserStatisticsMapper  extends BaseMapper<UserStatisticsEntity> {

    /**
     * 根据已注册的用户参数
     * @param start，end
     * @return
     */
    int countRegUser(@Param("startTime") String start, @Param("endTime") String end) ;


    /**
     * 根据已注册的用户参数，统一排序
     * @param start，end
     * @return
     */
    List<UserStatisticsBean> regUser(@Param("startTime") Date start, @Param("endTime") Date end);

    /**
     * 根据新加入会员的用户参数，统一排序
     * @param start，end
     * @return
     */
    List<UserStatisticsBean> vipUser(@Param("startTime") Date start, @Param("endTime") Date end);

    /**
     * 新增关注数值
     * @param userId 用户ID
     * @param attentionCount  关注数
     * @return
     */
    int addAttentionNum(@Param("userId") Long userId, @Param("attentionCount") Integer attentionCount);

    /**
     * 新增粉丝数值
     * @param userId 用户ID
     * @param fanCount  粉丝数
     * @return
     */
    int addFanNum(@Param("userId") Long userId, @Param("fanCount") Integer fanCount);

    /**
     * 修改用户热度值
     * @param userId 用户ID
     * @param warmValue  热度值
     * @return
     */
    int updateUserWarmInfo(@Param("userId") Long userId, @Param("warmValue") Integer warmValue,@Param("defaultWarmValue") Integer defaultWarmValue);

    /**
     * 修改个人统计数据
     *
     * @param userId  用户ID
     * @param userStatisticsType  参照 StatisticsTypeEnum
     * @param operateType         操作类型
     * @param operateNum          操作数目
     * @return
     */
    int operateUserStatistics(@Param("userId") Long userId,
                              @Param("userStatisticsType") Integer userStatisticsType,
                              @Param("operateType") Integer operateType,
                              @Param("operateNum") Integer operateNum);

    /**
     * 邀请数加一
     * @param userId 用户ID
     * @return
     */
    int addInviteNum(@Param("userId") Long userId);
}

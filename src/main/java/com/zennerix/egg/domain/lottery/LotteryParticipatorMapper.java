package com.zennerix.egg.domain.lottery;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zennerix.egg.dto.lottery.LotteryParticipatorDTO;
import com.zennerix.egg.dto.lottery.LotteryPhaseOverviewDTO;
import com.zennerix.egg.entity.lottery.LotteryParticipatorEntity;
import com.zennerix.egg.param.lottery.LotteryParticipatorPageParam;
import com.zennerix.egg.user.model.dto.invite.RollBarrageDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 抽奖参与者Mapper
 */
@Mapper
public interface LotteryParticipatorMapper {

    /**
     * @param record
     * @return int
     * @Description: 插入抽奖参与人员
     */
    int insert(LotteryParticipatorEntity record);

    /***
     * 获取参与的期数id集合
     * @param currentUserId
     * @return
     */
    List<Long> getUserPhaseIdList(@Param("currentUserId") Long currentUserId);

    /**
     * 参与记录列表
     * @param param
     * @param page
     * @return
     */
    IPage<LotteryParticipatorDTO> joinRecordList(@Param("page") Page<LotteryParticipatorDTO> page,
                                                 @Param("param") LotteryParticipatorPageParam param);

    /**
     * 随机选取一个符合条件的用户
     * @param phaseId
     * @param userType
     * @return
     */
    LotteryParticipatorEntity getRandomParticipator(@Param("phaseId")Long phaseId,@Param("userType")Integer userType);

    /**
     * 获取最后参与的用户
     * @param phaseId
     * @param queryNum
     * @return
     */
    List<LotteryParticipatorEntity> getLastJoinUser(@Param("phaseId")Long phaseId,@Param("queryNum")Integer queryNum);

    /**
     * 获取指定类型参与者的数量
     * @param phaseId
     * @param userType
     * @return
     */
    int countUserType(@Param("phaseId")Long phaseId,@Param("userType")Integer userType);

    /**
     * 获取当前期参与者信息
     * @param phaseId
     * @return
     */
    List<LotteryParticipatorDTO> getParticipatorListByPhase(Long phaseId);

    /**
     * 获取参与的用户ID
     * @param phaseId
     * @param userType
     * @return
     */
    List<Long> getJoinUserIds(@Param("phaseId")Long phaseId,@Param("userType")Integer userType);

    /**
     * 查询我参与的期
     * @param page
     * @param areaCode
     * @param userId
     * @return
     */
    IPage<LotteryPhaseOverviewDTO> queryMyJoinPhaseQueryList(@Param("page")Page<LotteryPhaseOverviewDTO> page,
                                                             @Param("areaCode")String areaCode,
                                                             @Param("userId")Long userId);


    /**
     * 查询用户所有抽奖码
     * @param userId
     * @param phaseId
     * @param size
     * @return
     */
    List<LotteryParticipatorEntity> getUserLotteryCodeByPhaseId(@Param("userId")Long userId,
                                                                @Param("phaseId")Long phaseId,
                                                                @Param("size")Integer size);

    /**
     * 最近用鸡蛋参与夺宝的真实用户及消耗的鸡蛋数,最新的在前
     * @param limit
     * @return
     */
    List<RollBarrageDTO> queryRecentExchange(@Param("limit") Integer limit);
}

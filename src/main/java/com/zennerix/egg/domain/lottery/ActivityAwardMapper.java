/*
 * MyBatis mapper for award records: primary-key reads and writes on LotteryAwardEntityWithBLOBs,
 * admin paging and title search returning DTOs, look-ups of award and lottery ids, and a stock
 * change. As a @Mapper interface, MyBatis supplies the implementation and each method runs the SQL
 * bound to its name.
 */
package com.zennerix.egg.domain.lottery;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zennerix.egg.dto.lottery.LotteryAwardDetailDTO;
import com.zennerix.egg.dto.lottery.LotteryAwardOverviewDTO;
import com.zennerix.egg.entity.lottery.LotteryAwardEntityWithBLOBs;
import com.zennerix.egg.param.lottery.LotteryAwardManagePageParam;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ActivityAwardMapper {
    /**
     * Write methods return the affected row count, so 0 means no row matched the given key.
     */
    int deleteByPrimaryKey(Long awardId);

    int insert(LotteryAwardEntityWithBLOBs record);

    LotteryAwardEntityWithBLOBs selectByPrimaryKey(Long awardId);

    int updateByPrimaryKeySelective(LotteryAwardEntityWithBLOBs record);

    /**
     * 后台分页查询奖品列表
     *
     * @param page  分页参数
     * @param param 查询参数
     * @return
     */
    IPage<LotteryAwardOverviewDTO> queryByPage(@Param("page") Page<LotteryAwardOverviewDTO> page,
                                               @Param("param") LotteryAwardManagePageParam param);

    /**
     * 根据奖品名称模糊查询
     * @param awardTitle
     * @return
     */
    List<LotteryAwardDetailDTO> queryTopMatchAward(@Param("awardTitle")String awardTitle);

    List<Long> queryExpiredLottery(Integer limit);

    /**
     * 查询当前奖品关联的抽奖活动
     * @param awardId
     * @param lotteryActiveStatus
     * @return
     */
    List<Long> queryRelationActionLottery(@Param("awardId")Long awardId,@Param("lotteryActiveStatus")Integer lotteryActiveStatus);

    /**
     * num is a primitive int, so a value must always be passed, and the returned row count shows
     * whether any row changed.
     */
    int updateStock(@Param("awardId")Long awardId,@Param("num")int num);
}

/*
 * MyBatis mapper for warm-value detail rows, with id-keyed delete, selective insert and read, a
 * paged per-user query that takes a MyBatis-Plus IPage plus a filter bound as param, and a delete
 * selected by a Date.
 */
package com.zennerix.egg.user.mapper.warmlevel;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.zennerix.egg.user.model.param.warmlevel.UserWarmValueDetailParam;
import com.zennerix.egg.user.model.vo.warmlevel.UserWarmValueFlow;

import java.util.Date;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 用户温暖值详情明细mapper层
 */
@Mapper
public interface UserWarmValueFlowMapper {
    int deleteByPrimaryKey(Long id);


    int insertSelective(UserWarmValueFlow record);

    /**
     * MyBatis yields null here when no row matches.
     */
    UserWarmValueFlow selectByPrimaryKey(Long id);

    /**
     * 根据查询参数分页查找用户温暖值详情记录
     * @param param
     * @return
     */
    IPage<UserWarmValueFlow> getWarmDetailListByUser(IPage<UserWarmValueFlow> page,@Param("param") UserWarmValueDetailParam param);


    /**
     * 按日期删除温暖值详情
     * @param date
     * @return
     */
    int delWarmFlowByDate(@Param("date")Date date);
}

package com.zennerix.egg.user.mapper.warmlevel;

import com.zennerix.egg.user.model.vo.warmlevel.WarmLevel;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 用户温暖值等级mapper
 */
@Mapper
public interface WarmLevelMapper {

    /**
     * 根据温暖值查询等级
     * @param warmValue
     * @return
     */
    WarmLevel getWarmLevelByWarmValue(@Param("warmValue") Integer warmValue);

    /**
     * 查询所有等级信息
     * @return
     */
    List<WarmLevel> getWarmLevelList();

    /**
     * 根据用户id查询等级
     * @param userId
     * @return
     */
    WarmLevel getWarmLevelByUserId(@Param("userId") Long userId);

}

package com.zennerix.egg.user.mapper.warmlevel;

import com.zennerix.egg.user.model.vo.warmlevel.WarmEquityDetail;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 温暖值等级和特权之间的关联表mapper接口
 **/
@Mapper
public interface WarmEquityDetailMapper {

    /**
     * 根据等级查询特权资源
     * @param level
     * @return
     */
    List<WarmEquityDetail> listWarmEquityByLevel(@Param("level") Integer level);

    /**
     * 获取所有等级特权信息
     * @return
     */
    List<WarmEquityDetail> getLevelEquityList();

    /**
     * 根据权益类型获取权益详情
     * @param type
     */
    WarmEquityDetail getLevelEquityByType(@Param("type") String type);
}

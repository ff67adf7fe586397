/*
 * MyBatis mapper for warm-value rule rows, with id-keyed writes and reads, a lookup of one rule by
 * its type string, and a list of all rules.
 */
package com.zennerix.egg.user.mapper.warmlevel;

import com.zennerix.egg.user.model.vo.warmlevel.WarmRuleDetail;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 温暖值规则key更详情关联表
 **/
@Mapper
public interface WarmRuleDetailMapper {

    int deleteByPrimaryKey(Long id);

    int insert(WarmRuleDetail record);

    int insertSelective(WarmRuleDetail record);

    /**
     * A single-object select returns null when no row has this id.
     */
    WarmRuleDetail selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(WarmRuleDetail record);

    int updateByPrimaryKey(WarmRuleDetail record);

    /**
     *根据规则类型查询规则值
     * @param type
     * @return
     */
    WarmRuleDetail getWarmRuleByType(@Param("type") String type);

    /**
     * 获取所有温暖值规则
     * @return
     */
    List<WarmRuleDetail> getWarmRuleList();
}

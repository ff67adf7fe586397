package com.zennerix.egg.user.mapper;

import com.zennerix.egg.user.model.vo.RegSourceCounter;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis mapper for registration source records; each user keeps one effective record, older ones
 * are marked invalid.
 */
@Mapper
public interface RegSourceMapper {
    /**
     * 插入一条注册数据
     * @param counter
     * @return
     */
    int insert(RegSourceCounter counter);

    /**
     * 将原先的数据有效值改为无效
     * @param userId
     * @return
     */
    int effective(Long userId);
}

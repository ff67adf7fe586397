package com.zennerix.egg.user.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.zennerix.egg.user.model.param.UserPushQueryParam;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 用户信息查询
 */
@Mapper
public interface UserQueryMapper {
    /**
     *  根据推送filter参数查询对应用户ID（分页）
     * @param page 分页参数
     * @param param 查询条件
     * @return
     */
    IPage<Long> getUserByPage(@Param("page") IPage<Long> page, @Param("param") UserPushQueryParam param);

}

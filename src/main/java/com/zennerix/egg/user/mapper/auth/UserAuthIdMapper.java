package com.zennerix.egg.user.mapper.auth;

import com.zennerix.egg.user.model.vo.auth.UserAuthIdBean;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 用户身份ID
 * */
@Mapper
public interface UserAuthIdMapper {

    /**
     * Returns the affected row count; 0 means nothing was deleted.
     */
    int deleteByPrimaryKey(Long id);

    int insert(UserAuthIdBean record);

    int insertSelective(UserAuthIdBean record);

    UserAuthIdBean selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(UserAuthIdBean record);

    /**
     * Writes every column, including null fields; use the selective form for partial updates.
     */
    int updateByPrimaryKey(UserAuthIdBean record);

    /**
     * 移除身份
     * @param userId 用户ID
     * @param authCode 特权code
     * @return
     */
    int removeAuthId(@Param("userId") Long userId, @Param("authCode") Integer authCode,@Param("resourceId") String resourceId);



    /**
     * 移除身份
     * @param userId 用户ID
     * @param authCode 特权code
     * @return
     */
    int removeAuth(@Param("userId") Long userId, @Param("authCode") Integer authCode);


    /**
     * 查看所有身份信息
     * @param userId 用户ID
     * @return
     */
    List<UserAuthIdBean> queryAuthIds(Long userId);
}

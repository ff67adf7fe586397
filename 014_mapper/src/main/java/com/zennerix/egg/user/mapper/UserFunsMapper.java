package com.zennerix.egg.user.mapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 用户粉丝表，userId为被关注的用户，funsUserId为粉丝
 */
@Mapper
public interface UserFunsMapper {

    /**
     * 新增一条粉丝记录
     * @param id 主键
     * @param userId 被关注的用户id
     * @param funsUserId 粉丝用户id
     * @param type 关注状态
     * @return
     */
    int insertFuns(@Param("id") Long id, @Param("userId") Long userId, @Param("funsUserId") Long funsUserId, @Param("type") Byte type);

    /**
     * 删除一条粉丝记录
     * @param userId 被关注的用户id
     * @param funsUserId 粉丝用户id
     * @return
     */
    int deleteFuns(@Param("userId") Long userId, @Param("funsUserId") Long funsUserId);

    /**
     * 修改粉丝记录的关注状态
     * @param userId 被关注的用户id
     * @param funsUserId 粉丝用户id
     * @param type 关注状态
     * @return
     */
    int updateFunsType(@Param("userId") Long userId, @Param("funsUserId") Long funsUserId, @Param("type") Byte type);
}

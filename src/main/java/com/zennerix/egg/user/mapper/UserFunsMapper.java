package com.zennerix.egg.user.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.zennerix.egg.user.model.param.UserFollowParam;
import com.zennerix.egg.user.model.vo.UserFollow;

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

    /**
     * 粉丝列表分页
     * @param page 分页
     * @param param userId为被关注的用户
     * @return userId为粉丝，status为关注状态
     */
    IPage<UserFollow> queryFunsByPage(IPage<UserFollow> page, @Param("param") UserFollowParam param);
}

package com.zennerix.egg.user.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.zennerix.egg.user.model.param.UserFollowParam;
import com.zennerix.egg.user.model.vo.UserFollow;
import com.zennerix.egg.user.model.vo.UserFollowRecord;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 用户关注表，userId关注了followedUserId，取消关注时记录保留，状态改为取消关注
 */
@Mapper
public interface UserFollowMapper {

    /**
     * 用户关注中（关注、互相关注）的用户id
     * @param userId 关注方
     * @return 被关注方id列表
     */
    List<Long> getFollowedUserIdList(@Param("userId") Long userId);

    /**
     * 修改关注状态
     * @param record userId、followedUserId、type
     * @return 修改的记录数，0表示没有这条关注记录
     */
    int updateFollowedStatus(UserFollowRecord record);

    /**
     * Unfollowing keeps the row. Try updateFollowedStatus first and insert only when it returns 0,
     * or the same pair gets a second record.
     */
    int insertFollowed(UserFollowRecord record);

    /**
     * 关注列表分页，不含已取消的关注
     * @param page 分页
     * @param param userId为关注方
     * @return userId为被关注方，status为关注状态
     */
    IPage<UserFollow> queryFollowByPage(IPage<UserFollow> page, @Param("param") UserFollowParam param);
}

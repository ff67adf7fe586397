package com.zennerix.egg.user.attribute;

import com.zennerix.egg.user.model.param.UserFollowParam;
import com.zennerix.egg.user.model.vo.UserFollow;
import com.zennerix.newidea.component.dto.IPageModel;

import java.util.List;

/**
 * 用户关注服务
 */
public interface UserFollowService {

    /**
     * 判断用户是否关注了某个用户
     *
     * @param currentUserId  当前用户ID
     * @param targetUserId 被关注的用户ID
     * @return 是否关注
     */
    Boolean isFollowed(Long currentUserId, Long targetUserId);

    /**
     * 用户是否关注
     *
     * @param currentUserId  用户id
     * @param targetUserIds 被关注用户id
     * @return 关注的用户ID
     */
    List<Long> isFolloweds(Long currentUserId, List<Long> targetUserIds);

    /**
     * 判断是否收到消息提醒
     *
     * @param userId 当前用户ID
     * @param targetUserId 被关注的用户ID
     * @return true：有消息推送
     */
    Boolean hasFollowMsg(Long userId, Long targetUserId);

    /**
     * 关注或者取消关注用户
     * 取消关注时:如果targetUser关注了currentUser,需要把targetUser的数据库变为关注状态
     *
     * @param userId       用户ID
     * @param followUserId 被关注的用户ID
     * @param type         类型(1:关注 2:取消关注)
     * @return 是否关注
     */
    Boolean follow(Long userId, Long followUserId, Byte type);

    /**
     * 分页查询关注列表
     *
     * @param param 查询条件
     * @return 分页列表
     */
    IPageModel<UserFollow> followList(UserFollowParam param);

    /**
     * 查询粉丝列表
     *
     * @param param 查询参数
     * @return 粉丝列表
     */
    IPageModel<UserFollow> queryFunsByPage(UserFollowParam param);

    /**
     * 获取用户关注的用户ID列表
     *
     * @param userId 用户ID
     * @return 关注的用户ID列表
     */
    List<Long> followUserIdList(Long userId);
}

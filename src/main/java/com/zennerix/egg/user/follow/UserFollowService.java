/*
 * Defines follow operations between users: single and batch follow checks, following with a type
 * byte, paged lists of followed users and fans, the full followed-ID list, a follow-message check,
 * and friend syncing.
 */
package com.zennerix.egg.user.follow;

import com.zennerix.egg.user.model.param.UserFollowParam;
import com.zennerix.egg.user.model.vo.UserFollow;
import com.zennerix.newidea.component.dto.IPageModel;

import java.util.List;

public interface UserFollowService {

    Boolean isFollowed(Long userId, Long targetUserId);

    List<Long> isFolloweds(Long userId, List<Long> targetUserIds);

    /**
     * 是否有该用户关注消息
     *
     * @param userId    访问用户ID
     * @param targetUid 被访问用户ID
     */
    Boolean hasFollowMsg(Long userId, Long targetUid);

    Boolean follow(Long userId, Long targetUserId, Byte type);

    IPageModel<UserFollow> followList(UserFollowParam param);

    IPageModel<UserFollow> queryFunsByPage(UserFollowParam param);

    List<Long> followUserIdList(Long userId);

    /**
     * 同步机构好友
     */
    Boolean addHuolaFriends(Long userId, Long funs, Byte type);
}

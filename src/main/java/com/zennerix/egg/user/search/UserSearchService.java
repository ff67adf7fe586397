/*
 * Declares one operation that maps a FollowListParam to a list of FollowUserListVO results.
 */
package com.zennerix.egg.user.search;

import com.zennerix.egg.user.model.param.FollowListParam;
import com.zennerix.egg.user.model.vo.FollowUserListVO;

import java.util.List;

public interface UserSearchService {
	 /**
     * 展示关注列表
     */
    List<FollowUserListVO> followList(FollowListParam param);
}

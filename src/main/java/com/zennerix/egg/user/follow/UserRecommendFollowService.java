/*
 * Returns a page of recommended users to follow, selected by the given parameter object.
 */
package com.zennerix.egg.user.follow;

import com.zennerix.egg.user.model.param.RecommendFollowUsersParam;
import com.zennerix.egg.user.model.vo.RecommendFollowUsersVo;
import com.zennerix.newidea.component.dto.IPageModel;

public interface UserRecommendFollowService {

    IPageModel<RecommendFollowUsersVo> getRecommendFollowUsers(RecommendFollowUsersParam param);
}

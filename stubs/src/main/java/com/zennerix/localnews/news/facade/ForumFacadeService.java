// Stand-in for a type of the local-news service's API (another service, not served by any registry).
package com.zennerix.localnews.news.facade;

import com.zennerix.localnews.news.facade.dto.ForumPostBriefInfoDTO;
import com.zennerix.localnews.news.facade.dto.RecommendUserDTO;
import com.zennerix.localnews.news.facade.dto.TopicFacadeDTO;
import com.zennerix.localnews.news.facade.dto.UserImgDTO;
import com.zennerix.localnews.news.facade.param.RecommendQueryParam;

import java.util.List;

public interface ForumFacadeService {

    List<UserImgDTO> batchGetUserImg(List<Long> userIdList, Long currentUserId);

    List<RecommendUserDTO> getRecommendUserInfo(String areaCode, Long userId);

    List<RecommendUserDTO> getRecommendUserInfo(RecommendQueryParam param);

    TopicFacadeDTO getTopicById(Long topicId);

    ForumPostBriefInfoDTO getBriefInfo(Long postId);
}

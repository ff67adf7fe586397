/*
 * Fallback for the forum facade: list lookups return empty lists and single-item lookups return
 * null, most of them after logging their arguments at error level.
 */
package com.zennerix.egg.user.integration.fallback;

import com.zennerix.localnews.news.facade.ForumFacadeService;
import com.zennerix.localnews.news.facade.dto.ForumPostBriefInfoDTO;
import com.zennerix.localnews.news.facade.dto.RecommendUserDTO;
import com.zennerix.localnews.news.facade.dto.TopicFacadeDTO;
import com.zennerix.localnews.news.facade.dto.UserImgDTO;
import com.zennerix.localnews.news.facade.param.RecommendQueryParam;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ForumFacadeServiceMock implements ForumFacadeService {
    private static final Logger log = LoggerFactory.getLogger(ForumFacadeServiceMock.class);

    public List<UserImgDTO> batchGetUserImg(List<Long> userIdList, Long currentUserId) {
        log.error("批量获取用户图片服务调用失败，用户id列表:{}, 当前用户id:{}", userIdList, currentUserId);
        // Collections.EMPTY_LIST is one shared immutable raw list, so adding to the result throws
        // UnsupportedOperationException.
        return Collections.EMPTY_LIST;
    }

    public List<RecommendUserDTO> getRecommendUserInfo(String areaCode, Long userId) {
        log.error("获取推荐用户列表服务调用失败，areaCode：{}, 用户id:{}", areaCode, userId);
        return Collections.EMPTY_LIST;
    }

    /**
     * This overload neither logs nor returns the immutable list; it gives a fresh mutable
     * ArrayList.
     */
    @Override
    public List<RecommendUserDTO> getRecommendUserInfo(RecommendQueryParam param) {
        return Lists.newArrayList();
    }

    @Override
    public TopicFacadeDTO getTopicById(Long topicId) {
        log.error("获取话题信息失败，话题id:{}", topicId);
        return null;
    }

    @Override
    public ForumPostBriefInfoDTO getBriefInfo(Long postId) {
        log.error("获取帖子信息失败，帖子id:{}", postId);
        return null;
    }
}

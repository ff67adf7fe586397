/*
 * Spring service grouping forum lookups: post summaries and full posts by ID, recommended users
 * for an area and a set of user IDs, and topics by ID.
 */
package com.zennerix.egg.user.facade;

import com.zennerix.egg.user.dto.ForumPostBriefInfoDto;
import com.zennerix.egg.user.dto.TopicFacadeVO;
import com.zennerix.egg.user.vo.ForumPostVo;
import com.zennerix.egg.user.vo.RecommendUserFacadeVo;

import java.util.List;

import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

/**
 * 贴子接口服务
 *
 */
@Service
public class ForumPostFacadeService {

	/**
	 * 根据帖子ID获取帖子基本信息
	 */
	public ResponseEntity<ForumPostBriefInfoDto> getPostWithoutDetail(Long postId) {
		return null;
	}

	public ResponseEntity<ForumPostVo> getForumPostById(Long id) {
		return null;
	}

	/**
	 * Takes an area code and a list of user IDs, but like every method here it returns null
	 * without reading either argument.
	 */
	public ResponseEntity<List<RecommendUserFacadeVo>> getRecommendUserInfo(String areaCode,
																			List<Long> userIds) {
		return null;
	}

	public ResponseEntity<TopicFacadeVO> getTopicById(Long id) {
		return null;
	}
}

/*
 * Interface for reading user tags: a user's own tags, the shared common tag list, cached tags for
 * one user and a batch lookup, plus conversion of a UserTag to its DTO.
 */
package com.zennerix.egg.user.attribute;

import com.zennerix.egg.user.model.dto.UserTagDTO;
import com.zennerix.egg.user.model.vo.UserCommonTag;
import com.zennerix.egg.user.model.vo.UserTag;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface UserTagService {

    /**
     * 获取用户已经添加的标签，用户自己操作的
     *
     * @param userId
     * @return
     */
    List<UserTagDTO> listUserTag(Long userId);

    /**
     * 获取常用标签
     * @return
     */
    List<UserCommonTag> listUserCommonTag();

    /**
     * 获取用户的标签列表
     * 从缓存中获取
     * @param userId
     * @return
     */
    List<UserTag> getUserTagFromRedisDb(Long userId);


    /**
     * UserTag对象转为UserTagDTO对象
     * @param userTag
     * @return
     */
    UserTagDTO convertUserTag2UserTagDto(UserTag userTag);


    /**
     * Batch form of the per-user lookup, returning each user's tags keyed by user id.
     */
    Map<Long, List<UserTag>> getBatchUserTag(Collection<Long> userIds);

}

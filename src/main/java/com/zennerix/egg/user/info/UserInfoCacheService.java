/*
 * Declares cached reads of user data, for one user or a batch, plus per-user eviction through
 * clearUserCache.
 */
package com.zennerix.egg.user.info;

import com.zennerix.egg.user.model.bo.UserCacheInfoBO;
import com.zennerix.egg.user.model.dto.info.UserBriefInfoDTO;

import java.util.Collection;
import java.util.List;

public interface UserInfoCacheService {
    UserCacheInfoBO load(Long userId);

    List<UserCacheInfoBO> getBatchUserInfo(Collection<Long> userIds);

    void clearUserCache(Long userId);

    UserBriefInfoDTO loadBriefInfo(Long userId);
}

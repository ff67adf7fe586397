package com.zennerix.egg.user.medal.cache;

import com.zennerix.egg.user.constant.RedisConfig;
import com.zennerix.egg.user.facade.dto.UserGrantMedalDTO;
import com.zennerix.egg.user.model.entity.medal.UserMedalInfoEntity;
import com.zennerix.newidea.component.redis.KeyGenerator;
import com.zennerix.newidea.component.redis.RedisListAdapter;

import java.util.Date;

import org.springframework.stereotype.Component;

/**
 * 用户勋章弹窗缓存: a Redis list per user of the medals granted and not yet popped, oldest first.
 */
@Component
public class UserMedalPopCacheManager {

    private final RedisListAdapter redisListAdapter;

    public UserMedalPopCacheManager(RedisListAdapter redisListAdapter) {
        this.redisListAdapter = redisListAdapter;
    }

    public void addUserMedalPop(Long userId, UserMedalInfoEntity medal, Date grantDate) {
        UserGrantMedalDTO dto = new UserGrantMedalDTO();
        // Entries whose version differs are discarded on read. Change CACHE_VERSION whenever the
        // cached fields change.
        dto.setV(UserGrantMedalDTO.CACHE_VERSION);
        dto.setMedalId(medal.getId());
        dto.setMedalName(medal.getMedalName());
        dto.setMedalImgUrl(medal.getImgUrl());
        dto.setGrantDate(grantDate);
        // Appended at the tail, so a left pop returns the oldest grant first.
        redisListAdapter.rightPush(buildKey(userId), new UserGrantMedalDTO[]{dto});
    }

    /**
     * Pops the oldest pop-up, so each is returned once; entries of an older cache layout are
     * dropped.
     */
    public UserGrantMedalDTO getUserMedalPopCache(Long userId) {
        UserGrantMedalDTO dto;
        // Stale-version entries are popped and thrown away until a current one appears. The result
        // is null once the list is empty.
        do {
            dto = redisListAdapter.leftPop(buildKey(userId), UserGrantMedalDTO.class);
        } while (dto != null && !UserGrantMedalDTO.CACHE_VERSION.equals(dto.getV()));
        return dto;
    }

    private KeyGenerator buildKey(Long userId) {
        // The shared key is copied before the user id is appended, so each call builds its own
        // key.
        return RedisConfig.USER_POP_MEDAL_DATA.copy().appendKey(userId);
    }
}

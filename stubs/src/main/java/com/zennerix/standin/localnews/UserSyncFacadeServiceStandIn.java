// Stand-in provider for the local-news service's UserSyncFacadeService (another service, not served by any
// registry): records the locations and follows it was sent.
package com.zennerix.standin.localnews;

import com.zennerix.localnews.news.facade.UserSyncFacadeService;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.dubbo.config.annotation.DubboService;

@DubboService(version = "1.0.0")
public class UserSyncFacadeServiceStandIn implements UserSyncFacadeService {

    private final Map<Long, String> locations = new ConcurrentHashMap<>();

    private final Map<Long, Set<Long>> follows = new ConcurrentHashMap<>();

    @Override
    public void changeLocation(Long userId, String code) {
        locations.put(userId, code);
    }

    @Override
    public void addFollow(Long userId, Long followId) {
        follows.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet()).add(followId);
    }

    @Override
    public void removeFollow(Long userId, Long followId) {
        follows.computeIfPresent(userId, (k, set) -> {
            set.remove(followId);
            return set.isEmpty() ? null : set;
        });
    }

    /** the last area code sent for the user, null if none */
    public String getLocation(Long userId) {
        return locations.get(userId);
    }

    /** whether userId follows followId as far as this service was told */
    public boolean isFollowing(Long userId, Long followId) {
        Set<Long> set = follows.get(userId);
        return set != null && set.contains(followId);
    }
}

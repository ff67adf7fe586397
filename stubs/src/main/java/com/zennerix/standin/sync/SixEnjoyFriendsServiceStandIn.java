// Stand-in provider for the sync service's SixEnjoyFriendsService (another service, not served by any
// registry): records the friend pairs it was sent, in both directions.
package com.zennerix.standin.sync;

import com.zennerix.sync.facade.service.SixEnjoyFriendsService;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.stream.Collectors;

import org.apache.dubbo.config.annotation.DubboService;

@DubboService(version = "1.0.0")
public class SixEnjoyFriendsServiceStandIn implements SixEnjoyFriendsService {

    private final Map<Long, Set<Long>> friends = new ConcurrentHashMap<>();

    @Override
    public Boolean insertFriendsToSixEnjoy(Long userId, Long friendUserId) {
        friendsOf(userId).add(friendUserId);
        friendsOf(friendUserId).add(userId);
        return Boolean.TRUE;
    }

    @Override
    public Boolean delFriendsToSixEnjoy(Long userId, Long friendUserId) {
        friendsOf(userId).remove(friendUserId);
        friendsOf(friendUserId).remove(userId);
        return Boolean.TRUE;
    }

    @Override
    public Boolean isExistFriends(Long userId, Long friendUserId) {
        return friendsOf(userId).contains(friendUserId);
    }

    /** one page (from 1) of the user's friend ids, in id order */
    @Override
    public List<Long> getFriendsIdByUserId(Long userId, Integer pageNum, Integer pageSize) {
        if (pageNum == null || pageSize == null || pageNum < 1 || pageSize < 1) {
            return Collections.emptyList();
        }
        return friendsOf(userId).stream().skip((long) (pageNum - 1) * pageSize).limit(pageSize)
                .collect(Collectors.toList());
    }

    private Set<Long> friendsOf(Long userId) {
        return friends.computeIfAbsent(userId, k -> new ConcurrentSkipListSet<>());
    }
}

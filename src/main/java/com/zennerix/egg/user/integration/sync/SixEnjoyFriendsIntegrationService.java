/*
 * Forwards the adding or removing of a friend pair to a remote sync service and returns its
 * Boolean.
 */
package com.zennerix.egg.user.integration.sync;

import com.zennerix.sync.facade.service.SixEnjoyFriendsService;

import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.stereotype.Service;

/**
 * 6e好友关系同步服务
 */
@Service
public class SixEnjoyFriendsIntegrationService {

    /**
     * timeout=10000 gives each attempt ten seconds; failover retries on other providers, so a
     * failing call can block for several timeouts before the mock answers.
     */
    @DubboReference(protocol = "dubbo", mock = "com.zennerix.egg.user.integration.fallback.sync.SixEnjoyFriendsServiceMock",
            cluster = "failover", version = "1.0.0", check = false, timeout = 10000, lazy = true)
    private SixEnjoyFriendsService sixEnjoyFriendsService;

    /**
     * 同步新增好友
     */
    public Boolean insertFriendsToSixEnjoy(Long userId, Long friendUserId) {
        return sixEnjoyFriendsService.insertFriendsToSixEnjoy(userId, friendUserId);
    }

    /**
     * 同步删除好友
     */
    public Boolean delFriendsToSixEnjoy(Long userId, Long friendUserId) {
        return sixEnjoyFriendsService.delFriendsToSixEnjoy(userId, friendUserId);
    }
}

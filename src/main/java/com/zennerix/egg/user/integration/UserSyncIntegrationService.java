/*
 * Forwards follow and unfollow actions to a remote news service, one Dubbo call each.
 */
package com.zennerix.egg.user.integration;

import com.zennerix.localnews.news.facade.UserSyncFacadeService;

import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.stereotype.Service;

/**
 * 用户关注关系同步到本地新闻服务
 */
@Service
public class UserSyncIntegrationService {

    @DubboReference(protocol = "dubbo", mock = "com.zennerix.egg.user.integration.fallback.UserSyncFacadeServiceMock",
            cluster = "failover", version = "1.0.0", check = false, lazy = true)
    private UserSyncFacadeService userSyncFacadeService;

    /**
     * userId goes first and followId second, as the remote signature takes them; removeFollow uses
     * the same order.
     */
    public void addFollow(Long userId, Long followId) {
        userSyncFacadeService.addFollow(userId, followId);
    }

    public void removeFollow(Long userId, Long followId) {
        userSyncFacadeService.removeFollow(userId, followId);
    }
}

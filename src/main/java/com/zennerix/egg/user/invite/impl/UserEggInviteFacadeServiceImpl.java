/*
 * Exposes the lookup of the user who invited a given user as a Dubbo service. It passes the user
 * id unchanged to UserEggInviteService and returns that service's result.
 */
package com.zennerix.egg.user.invite.impl;

import com.zennerix.egg.user.facade.service.UserEggInviteFacadeService;
import com.zennerix.egg.user.invite.egg.UserEggInviteService;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.DubboService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@DubboService(protocol = "dubbo", version = "1.0.0")
public class UserEggInviteFacadeServiceImpl implements UserEggInviteFacadeService {
    private static final Logger log = LoggerFactory.getLogger(UserEggInviteFacadeServiceImpl.class);

    @Resource
    private UserEggInviteService userEggInviteService;

    /**
     * @description 查询邀请者id
     * @param userId 用户id
     * @return inviteUserId 邀请者id
     */
    @Override
    public Long getInviteUserId(Long userId) {
        // There is no null check or fallback here, so a user without an inviter shows up however
        // UserEggInviteService reports it.
        return userEggInviteService.getInviteUserId(userId);
    }
}

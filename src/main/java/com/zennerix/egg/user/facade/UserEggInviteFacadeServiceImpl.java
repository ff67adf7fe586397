/*
 * Exposes the invite lookup as a Dubbo service, version 1.0.0, returning whatever user ID the
 * injected invite service reports as the given user's inviter.
 */
package com.zennerix.egg.user.facade;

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

    @Override
    public Long getInviteUserId(Long userId) {
        // Passes the ID straight through, so any null handling rests with the invite service.
        return userEggInviteService.getInviteUserId(userId);
    }
}

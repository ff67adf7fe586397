/*
 * Fallback for the invite lookup that logs the user id at error level and returns null, so no
 * inviter is reported.
 */
package com.zennerix.egg.user.mock;

import com.zennerix.egg.user.facade.service.UserEggInviteFacadeService;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class UserEggInviteFacadeServiceMock implements UserEggInviteFacadeService {
    @Override
    public Long getInviteUserId(Long userId) {
        log.error("调用获取用户邀请人服务失败, 用户id：{}", userId);
        return null;
    }
}

/*
 * Answers every inviter lookup by logging the user id at error level and returning null, so no
 * inviter is ever reported.
 */
package com.zennerix.egg.user.facade.mock;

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

/*
 * Never renews a token: each call logs the user id at error level and returns null instead of a
 * token object.
 */
package com.zennerix.egg.user.facade.mock;

import com.zennerix.egg.user.facade.bo.UserTokenBO;
import com.zennerix.egg.user.facade.service.UserTokenFacadeService;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class UserTokenFacadeServiceMock implements UserTokenFacadeService{

    @Override
    public UserTokenBO renewToken(Long userId) {
        log.error("获取用户刷新token失败， 用户id:{}",userId);
        return null;
    }
}

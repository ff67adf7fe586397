/*
 * Renews a user's token over Dubbo, version 1.0.0, by forwarding the user ID to the token service
 * and returning the token object it produces.
 */
package com.zennerix.egg.user.facade;

import com.zennerix.egg.user.facade.bo.UserTokenBO;
import com.zennerix.egg.user.facade.service.UserTokenFacadeService;
import com.zennerix.egg.user.token.TokenService;

import org.apache.dubbo.config.annotation.DubboService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@DubboService(protocol = "dubbo", version = "1.0.0")
public class UserTokenFacadeServiceImpl implements UserTokenFacadeService {

    private static final Logger log = LoggerFactory.getLogger(UserTokenFacadeServiceImpl.class);

    private TokenService tokenService;

    @Override
    public UserTokenBO renewToken(Long userId) {
        return tokenService.renewToken(userId);
    }

    /**
     * The token service arrives through this constructor, the only place the field is assigned.
     */
    public UserTokenFacadeServiceImpl(TokenService tokenService) {
        this.tokenService = tokenService;
    }
}

package com.zennerix.egg.user.facade.service;

import com.zennerix.egg.user.facade.bo.UserTokenBO;

/**
 * 用户token接口
 */
public interface UserTokenFacadeService {

    /**
     * 续期用户token，无法续期时返回null
     * @param userId 用户id
     * @return 新的token
     */
    UserTokenBO renewToken(Long userId);
}

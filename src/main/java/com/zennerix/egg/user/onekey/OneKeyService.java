package com.zennerix.egg.user.onekey;

import com.zennerix.newidea.component.bo.Message;

/**
 * Validates a one-key login token and reports the outcome as a Message.
 */
public interface OneKeyService {

    /**
     * 校验token
     *
     * @param token 一键登录token
     * @return 校验结果
     */
    Message checkToken(String token);
}

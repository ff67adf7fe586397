package com.zennerix.egg.user.enums;

/**
 * token续期场景
 */
public enum RenewTokenSceneEnum {

    /**
     * 网关续期token
     */
    GATEWAY_RENEW_TOKEN
}

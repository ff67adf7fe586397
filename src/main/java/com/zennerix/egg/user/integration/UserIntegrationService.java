/*
 * Exposes per-user lookups of profile info and location by user id, and both return null for any
 * input.
 */
package com.zennerix.egg.user.integration;

import com.zennerix.egg.user.model.dto.UserInfoDTO;
import com.zennerix.egg.user.model.dto.UserLocationInfoDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @desc: 暂不当前模块整合
 */
@Service
public class UserIntegrationService {

    private static final Logger log = LoggerFactory.getLogger(UserIntegrationService.class);

    public UserInfoDTO getUserFromRedisDB(Long userId) {
        // Callers receive null rather than a UserInfoDTO, so they must null-check the result.
        return null;
    }

    public UserLocationInfoDTO getUserLocationCodeById(Long userId) {
        return null;
    }
}

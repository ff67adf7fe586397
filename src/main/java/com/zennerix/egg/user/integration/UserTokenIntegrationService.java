/*
 * Takes a UserTokenParam to add a token, but addToken returns at once without reading it.
 */
package com.zennerix.egg.user.integration;

import com.zennerix.egg.mq.common.model.dto.UserTokenParam;

import org.springframework.stereotype.Service;

@Service
public class UserTokenIntegrationService {
    public void addToken(UserTokenParam param){
    }
}

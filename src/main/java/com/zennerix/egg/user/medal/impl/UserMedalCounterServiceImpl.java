/*
 * Passes medal counter change data straight on to the strategy manager; the service keeps no state
 * of its own beyond that manager, which Spring supplies through the single constructor.
 */
package com.zennerix.egg.user.medal.impl;

import com.zennerix.egg.user.medal.UserMedalCounterService;
import com.zennerix.egg.user.medal.strategy.MedalCounterStrategyManager;
import com.zennerix.egg.user.model.dto.medal.UserMedalCounterDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class UserMedalCounterServiceImpl implements UserMedalCounterService {

    private static final Logger log = LoggerFactory.getLogger(UserMedalCounterServiceImpl.class);

    private MedalCounterStrategyManager medalCounterStrategyManager;

    @Override
    public void handleMedalCounterData(UserMedalCounterDTO userMedalCounterDTO) {
        // No validation or null check happens here, so whatever DTO arrives is handed on
        // unchanged.
        medalCounterStrategyManager.handleCounterData(userMedalCounterDTO);
    }

    public UserMedalCounterServiceImpl(MedalCounterStrategyManager medalCounterStrategyManager) {
        this.medalCounterStrategyManager = medalCounterStrategyManager;
    }
}

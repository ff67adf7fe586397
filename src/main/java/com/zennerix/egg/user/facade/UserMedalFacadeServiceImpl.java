/*
 * Serves a user's medal pop-up data over Dubbo, version 1.0.0, by handing the user ID to the
 * injected medal pop service and returning its DTO directly.
 */
package com.zennerix.egg.user.facade;

import com.zennerix.egg.user.facade.dto.UserGrantMedalDTO;
import com.zennerix.egg.user.facade.service.UserMedalFacadeService;
import com.zennerix.egg.user.medal.UserMedalPopService;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.DubboService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description: 用户勋章接口
 */
@DubboService(protocol = "dubbo", version = "1.0.0")
public class UserMedalFacadeServiceImpl implements UserMedalFacadeService {

    private static final Logger log = LoggerFactory.getLogger(UserMedalFacadeServiceImpl.class);

    @Resource
    private UserMedalPopService userMedalPopService;

    @Override
    public UserGrantMedalDTO getUserMedalPop(Long userId) {
        return userMedalPopService.getUserMedalPopData(userId);
    }
}

/*
 * Exposes warmth updates and level pop-up reads over Dubbo, version 1.0.0. Updates go through the
 * warm handler proxy, while pop-up data comes from the warm level service. The two calls share no
 * state in this class.
 */
package com.zennerix.egg.user.facade;

import com.zennerix.egg.user.facade.dto.UserWarmValueUpDTO;
import com.zennerix.egg.user.facade.param.UserWarmActionParam;
import com.zennerix.egg.user.facade.service.UserWarmFacadeService;
import com.zennerix.egg.user.warmlevel.UserWarmLevelService;
import com.zennerix.egg.user.warmlevel.impl.WarmHandlerProxy;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.DubboService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@DubboService(protocol = "dubbo", version = "1.0.0")
public class UserWarmFacadeServiceImpl implements UserWarmFacadeService {

    private static final Logger log = LoggerFactory.getLogger(UserWarmFacadeServiceImpl.class);

    @Resource
    private UserWarmLevelService userWarmLevelService;

    @Resource
    private WarmHandlerProxy warmHandlerProxy;

    @Override
    public Boolean updateWarm(UserWarmActionParam userWarmActionParam) {
        // Whatever handle returns is ignored, so true means only that it finished without
        // throwing.
        warmHandlerProxy.handle(userWarmActionParam);
        return true;
    }

    @Override
    public UserWarmValueUpDTO getUserLevelPopData(Long userId) {
        return userWarmLevelService.getUserLevelPopData(userId);
    }
}

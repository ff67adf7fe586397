/*
 * Exposes warmth updates as a Dubbo service by handing each action parameter to WarmHandlerProxy.
 */
package com.zennerix.egg.user.warmlevel.impl;

import com.zennerix.egg.user.facade.service.UserWarmFacadeService;
import com.zennerix.egg.user.param.UserWarmActionParam;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.DubboService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@DubboService(protocol = "dubbo", version = "1.0.0")
public class UserWarmFacadeServiceImpl implements UserWarmFacadeService {
    private static final Logger log = LoggerFactory.getLogger(UserWarmFacadeServiceImpl.class);

    @Resource
    private WarmHandlerProxy warmHandlerProxy;

    @Override
    public Boolean updateWarm(UserWarmActionParam param) {
        warmHandlerProxy.handle(param);
        // True is returned whenever handle returns normally; only an exception from handle stops
        // the caller from seeing true.
        return true;
    }
}

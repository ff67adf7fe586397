package com.zennerix.egg.user.account.impl;

import com.zennerix.egg.user.facade.param.UserEggOperateFoodsParam;
import com.zennerix.egg.user.facade.service.UserEggAccountFacadeService;
import com.zennerix.newidea.component.bo.Message;

import org.apache.dubbo.config.annotation.DubboService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Published as a Dubbo service under version 1.0.0; consumers must reference the same protocol and
 * version, or the call will not resolve to this implementation.
 */
@DubboService(protocol = "dubbo", version = "1.0.0")
public class UserEggAccountFacadeServiceImpl implements UserEggAccountFacadeService {

    private static final Logger log = LoggerFactory.getLogger(UserEggAccountFacadeServiceImpl.class);

    @Override
    public Message operateFoods(UserEggOperateFoodsParam param) {
        return Message.build(true);
    }
}

/*
 * Registers a Dubbo service for user statistics operations whose only method ignores its parameter
 * and uses no other component.
 */
package com.zennerix.egg.user.info.impl;

import com.zennerix.egg.user.facade.param.UserStatisticsOperateParam;
import com.zennerix.egg.user.facade.service.UserStatisticsFacadeService;
import com.zennerix.newidea.component.bo.Message;

import org.apache.dubbo.config.annotation.DubboService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@DubboService(protocol = "dubbo", version = "1.0.0")
public class UserStatisticsFacadeServiceImpl implements UserStatisticsFacadeService {

    private static final Logger log = LoggerFactory.getLogger(UserStatisticsFacadeServiceImpl.class);

    @Override
    public Message operateUserStatistics(UserStatisticsOperateParam param) {
        // Callers get null, not a Message, so they must handle a null result.
        return null;
    }
}

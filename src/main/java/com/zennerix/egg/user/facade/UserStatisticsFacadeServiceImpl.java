/*
 * Exposes user statistics operations over Dubbo, version 1.0.0. The single call forwards its
 * parameter to the statistics service and returns the resulting Message.
 */
package com.zennerix.egg.user.facade;

import com.zennerix.egg.user.facade.param.UserStatisticsOperateParam;
import com.zennerix.egg.user.facade.service.UserStatisticsFacadeService;
import com.zennerix.egg.user.info.UserStatisticsService;
import com.zennerix.newidea.component.bo.Message;

import org.apache.dubbo.config.annotation.DubboService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@DubboService(protocol = "dubbo", version = "1.0.0")
public class UserStatisticsFacadeServiceImpl implements UserStatisticsFacadeService {

    private static final Logger log = LoggerFactory.getLogger(UserStatisticsFacadeServiceImpl.class);

    private UserStatisticsService userStatisticsService;

    @Override
    public Message operateUserStatistics(UserStatisticsOperateParam op) {
        return userStatisticsService.operateUserStatistics(op);
    }

    /**
     * Constructor injection supplies the statistics service, so the field is set once when the
     * bean is built and every call uses that instance.
     */
    public UserStatisticsFacadeServiceImpl(UserStatisticsService userStatisticsService) {
        this.userStatisticsService = userStatisticsService;
    }
}

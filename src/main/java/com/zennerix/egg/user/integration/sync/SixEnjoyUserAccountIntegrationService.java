package com.zennerix.egg.user.integration.sync;

import com.zennerix.sync.facade.service.SixEnjoyUserAccountService;

import org.apache.dubbo.config.annotation.DubboReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class SixEnjoyUserAccountIntegrationService {

    private static final Logger log = LoggerFactory.getLogger(SixEnjoyUserAccountIntegrationService.class);

    /**
     * When the remote call fails, the mock class returns false. check=false and lazy=true let
     * startup proceed without the provider. The balance changes are not idempotent, so each call
     * is made once (failfast) within its 10-second timeout and never retried.
     */
    @DubboReference(protocol = "dubbo", mock = "com.zennerix.egg.user.integration.fallback.sync.SixEnjoyUserAccountServiceMock",
            cluster = "failfast", version = "1.0.0", check = false, timeout = 10000, lazy = true)
    private SixEnjoyUserAccountService sixEnjoyUserAccountService;

    /**
     * 添加用户粮食数量
     *
     * @param userId
     * @param foodsNum
     * @param remark
     * @return
     */
    public Boolean addFoodsNum(Long userId, Integer foodsNum,String remark){
        // Logged before the call, so the log shows the attempt even when the fallback answers
        // false.
        log.info("增加用户粮食数量：{}，{}，{}",userId,foodsNum,remark);
        // A false result may come from the fallback, not a real rejection.
        return sixEnjoyUserAccountService.addFoodsNum(userId,foodsNum,remark);
    }

    /**
     * 减少用户粮食数量
     *
     * @param userId
     * @param foodsNum
     * @param remark
     * @return
     */
    public Boolean subFoodsNum(Long userId, Integer foodsNum,String remark){
        log.info("减少用户粮食数量：{}，{}，{}",userId,foodsNum,remark);
        // A false result may mean the remote service was unavailable, not only that the balance
        // was insufficient.
        return sixEnjoyUserAccountService.subFoodsNum(userId,foodsNum,remark);
    }

    /**
     * 增加鸡蛋的数量
     *
     * @param userId
     * @param eggsNum
     * @param remark
     * @return
     */
    public Boolean addEggsNum(Long userId, Integer eggsNum,String remark){
        log.info("增加鸡蛋的数量：{}，{}，{}",userId,eggsNum,remark);
        return sixEnjoyUserAccountService.addEggsNum(userId,eggsNum,remark);
    }

    /**
     * 减少鸡蛋数量
     *
     * @param userId
     * @param eggsNum
     * @param remark
     * @return
     */
    public Boolean subEggsNum(Long userId, Integer eggsNum,String remark){
        log.info("减少鸡蛋数量：{}，{}，{}",userId,eggsNum,remark);
        return sixEnjoyUserAccountService.subEggsNum(userId,eggsNum,remark);
    }

}

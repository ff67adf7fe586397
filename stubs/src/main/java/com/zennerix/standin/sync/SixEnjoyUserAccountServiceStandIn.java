// Stand-in provider for the sync service's SixEnjoyUserAccountService (another service, not served by any
// registry): keeps each user's grain (foods) and egg balances, starting at 0, and refuses an overdraft.
package com.zennerix.standin.sync;

import com.zennerix.sync.facade.service.SixEnjoyUserAccountService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.dubbo.config.annotation.DubboService;

@DubboService(version = "1.0.0")
public class SixEnjoyUserAccountServiceStandIn implements SixEnjoyUserAccountService {

    private final Map<Long, Integer> foods = new ConcurrentHashMap<>();

    private final Map<Long, Integer> eggs = new ConcurrentHashMap<>();

    @Override
    public Boolean addFoodsNum(Long userId, Integer foodsNum, String remark) {
        return change(foods, userId, foodsNum);
    }

    @Override
    public Boolean subFoodsNum(Long userId, Integer foodsNum, String remark) {
        return change(foods, userId, foodsNum == null ? null : -foodsNum);
    }

    @Override
    public Boolean addEggsNum(Long userId, Integer eggsNum, String remark) {
        return change(eggs, userId, eggsNum);
    }

    @Override
    public Boolean subEggsNum(Long userId, Integer eggsNum, String remark) {
        return change(eggs, userId, eggsNum == null ? null : -eggsNum);
    }

    /** the user's grain balance */
    public int getFoodsNum(Long userId) {
        return foods.getOrDefault(userId, 0);
    }

    /** the user's egg balance */
    public int getEggsNum(Long userId) {
        return eggs.getOrDefault(userId, 0);
    }

    private synchronized Boolean change(Map<Long, Integer> balances, Long userId, Integer num) {
        if (userId == null || num == null) {
            return Boolean.FALSE;
        }
        int balance = balances.getOrDefault(userId, 0) + num;
        if (balance < 0) {
            return Boolean.FALSE;
        }
        balances.put(userId, balance);
        return Boolean.TRUE;
    }
}

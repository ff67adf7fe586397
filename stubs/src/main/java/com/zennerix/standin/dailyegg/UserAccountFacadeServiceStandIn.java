// Stand-in provider for the daily-egg service's UserAccountFacadeService (another service, not served by any
// registry): keeps egg and grain (food) balances per user in memory, starting from
// dailyegg.account.initial-egg-num / initial-food-num, and refuses an overdraft.
package com.zennerix.standin.dailyegg;

import com.zennerix.dailyegg.user.facade.UserAccountFacadeService;
import com.zennerix.dailyegg.user.param.UserAccountOpsParam;
import com.zennerix.newidea.component.bo.Message;

import java.util.HashMap;
import java.util.Map;

import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.beans.factory.annotation.Value;

@DubboService(version = "1.0.0")
public class UserAccountFacadeServiceStandIn implements UserAccountFacadeService {

    private final int initialEggNum;

    private final int initialFoodNum;

    private final Map<Long, Integer> eggs = new HashMap<>();

    private final Map<Long, Integer> foods = new HashMap<>();

    public UserAccountFacadeServiceStandIn(@Value("${dailyegg.account.initial-egg-num:0}") int initialEggNum,
                                           @Value("${dailyegg.account.initial-food-num:0}") int initialFoodNum) {
        this.initialEggNum = initialEggNum;
        this.initialFoodNum = initialFoodNum;
    }

    @Override
    public synchronized Message changeAccount(UserAccountOpsParam param) {
        if (param == null || param.getUserId() == null || param.getOpsType() == null
                || param.getNum() == null || param.getNum() < 0) {
            return Message.build(false, "参数错误");
        }
        Long userId = param.getUserId();
        switch (param.getOpsType()) {
            case REDUCE_EGG:
                int eggNum = getEggNum(userId);
                if (eggNum < param.getNum()) {
                    return Message.build(false, "鸡蛋不足");
                }
                eggs.put(userId, eggNum - param.getNum());
                return Message.build(true);
            case ADD_EGG:
                eggs.put(userId, getEggNum(userId) + param.getNum());
                return Message.build(true);
            case ADD_FOOD:
                foods.put(userId, getFoodNum(userId) + param.getNum());
                return Message.build(true);
            default:
                return Message.build(false, "不支持的操作");
        }
    }

    public synchronized int getEggNum(Long userId) {
        return eggs.getOrDefault(userId, initialEggNum);
    }

    public synchronized int getFoodNum(Long userId) {
        return foods.getOrDefault(userId, initialFoodNum);
    }

    /** sets a user's egg balance */
    public synchronized void setEggNum(Long userId, int eggNum) {
        eggs.put(userId, eggNum);
    }
}

/*
 * Once a minute, asks LotteryAwardService for lotteries whose awards have expired and takes each
 * one offline through LotteryService.changeStatus with enable false and status EXPIRED. Each id is
 * handled on its own, so an empty list does nothing. Whether an id already expired earlier shows
 * up again depends on getExpiredLotteryWithAward.
 */
package com.zennerix.egg.activity.task;

import com.zennerix.egg.activity.enums.LotteryStatusEnum;
import com.zennerix.egg.activity.service.lottery.LotteryAwardService;
import com.zennerix.egg.activity.service.lottery.LotteryService;
import com.zennerix.egg.param.lottery.LotteryChangeStatusParam;
import com.zennerix.newidea.component.schedule.AbstractCronXxlJob;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 对过期的奖品对应的活动执行下架操作的Task
 */
@Component
public class LotteryAwardExpiredTask extends AbstractCronXxlJob {

    @Resource
    private LotteryAwardService lotteryAwardService;
    @Resource
    private LotteryService lotteryService;

    @Override
    protected void executeLogic() {
       List<Long> expiredLottery =  lotteryAwardService.getExpiredLotteryWithAward();

       for (Long expiredLotteryId: expiredLottery) {
            LotteryChangeStatusParam param = new LotteryChangeStatusParam();
            param.setLotteryId(expiredLotteryId);
            // enable false together with EXPIRED tells changeStatus to take the lottery offline
            // with the expired status, not a plain disable.
            param.setEnable(false);
            lotteryService.changeStatus(param,LotteryStatusEnum.EXPIRED);
       }

    }

    @Override
    public String cron() {
        // Fires at second 0 of every minute.
        return "0 0/1 * * * ?";
    }

    @Override
    public String jobDesc() {
        return "奖品过期后自动下架夺宝活动";
    }

    @Override
    public String author() {
        return "张三";
    }

}

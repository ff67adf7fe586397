/*
 * Every five minutes, calls BarrageService.rebuildExchangeBarrage to refresh the barrage data
 * built from egg exchanges. The service is injected through the constructor.
 */
package com.zennerix.egg.activity.task;

import com.zennerix.egg.activity.service.BarrageService;
import com.zennerix.newidea.component.schedule.AbstractCronXxlJob;

import org.springframework.stereotype.Component;

/**
 * 定时获取 鸡蛋兑换 数据
 */
@Component
public class RebuildEggBarrageTask extends AbstractCronXxlJob {

    private BarrageService barrageService;

    @Override
    protected void executeLogic() {
        barrageService.rebuildExchangeBarrage();
    }

    @Override
    protected String cron() {
        // Fires at second 0 of minutes 0, 5, 10 and so on in every hour.
        return "0 0/5 * * * ?";
    }

    @Override
    public String jobDesc() {
        return "定期获取鸡蛋数据的弹幕信息";
    }

    @Override
    public String author() {
        return "zhangsan";
    }

    public RebuildEggBarrageTask(BarrageService barrageService) {
        // Spring supplies BarrageService through this only constructor.
        this.barrageService = barrageService;
    }
}

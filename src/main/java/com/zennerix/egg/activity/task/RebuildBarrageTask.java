/*
 * Once a day at midnight, calls BarrageService.rebuildInviteBarrage to rebuild the invite barrage
 * data. The service arrives through the constructor.
 */
package com.zennerix.egg.activity.task;

import com.zennerix.egg.activity.service.BarrageService;
import com.zennerix.newidea.component.schedule.AbstractCronXxlJob;

import org.springframework.stereotype.Component;

/**
 * 定时重构弹幕
 */
@Component
public class RebuildBarrageTask extends AbstractCronXxlJob {

    private BarrageService barrageService;

    @Override
    protected void executeLogic() {
        barrageService.rebuildInviteBarrage();
    }

    @Override
    protected String cron() {
        // Seconds, minutes and hours are all 0, so it runs once daily at 00:00:00.
        return "0 0 0 * * ?";
    }

    @Override
    public String jobDesc() {
        return "定期重构弹幕信息";
    }

    @Override
    public String author() {
        return "zhangsan";
    }

    /**
     * Spring injects BarrageService through this single constructor.
     */
    public RebuildBarrageTask(BarrageService barrageService) {
        super();
        this.barrageService = barrageService;
    }
}

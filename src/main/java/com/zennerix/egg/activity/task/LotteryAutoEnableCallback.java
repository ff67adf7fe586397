/*
 * Every five seconds, takes the lottery ids returned by queryWaitingList, marks each as ACTIVED
 * and then creates a phase for it through LotteryPhaseService. The status is written before the
 * phase is created, and a failed create is only logged. That lottery therefore stays ACTIVED
 * without the new phase, and the loop moves on to the next id.
 */
package com.zennerix.egg.activity.task;

import com.zennerix.egg.activity.enums.LotteryStatusEnum;
import com.zennerix.egg.activity.service.lottery.LotteryPhaseService;
import com.zennerix.egg.domain.lottery.LotteryMapper;
import com.zennerix.egg.entity.lottery.LotteryEntity;
import com.zennerix.newidea.component.bo.Message;
import com.zennerix.newidea.component.schedule.AbstractCronXxlJob;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class LotteryAutoEnableCallback extends AbstractCronXxlJob {
    private static final Logger log = LoggerFactory.getLogger(LotteryAutoEnableCallback.class);

    @Resource
    private LotteryPhaseService lotteryPhaseService;
    @Resource
    private LotteryMapper lotteryMapper;

    @Override
    public String cron() {
        // Quartz-style seconds field: fires at every fifth second.
        return "0/5 * * * * ?";
    }

    @Override
    protected void executeLogic() {
        List<Long> waitingList = lotteryMapper.queryWaitingList();
        for (Long lotteryId : waitingList) {
            //修改状态完毕开启期号
            LotteryEntity updateEntity = new LotteryEntity();
            updateEntity.setId(lotteryId);
            updateEntity.setStatus(LotteryStatusEnum.ACTIVED.getCode());
            lotteryMapper.updateByPrimaryKeySelective(updateEntity);
            Message message = lotteryPhaseService.create(lotteryId);
            // Failure does not roll back the status update above, and it does not stop the loop.
            if (!message.isSuccess()) {
                log.info("活动[{}]开启失败,错误消息：{}", lotteryId, message.getLastMessage());
            }
        }
    }

    @Override
    public String jobDesc() {
        return "扫描并开启夺宝活动";
    }

    @Override
    public String author() {
        return "张三";
    }
}

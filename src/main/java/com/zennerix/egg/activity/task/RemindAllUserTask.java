/*
 * Every day at 11:00, sends one push notification to all users inviting them to the lottery. The
 * payload carries the lottery page protocol built by ProtocolBuilderService, so tapping the push
 * opens that page. The message is built fresh on each run and handed to
 * MessageIntegrationService.send. Title and body are fixed text in the code.
 */
package com.zennerix.egg.activity.task;

import com.zennerix.dailyegg.integration.MessageIntegrationService;
import com.zennerix.dailyegg.integration.ProtocolBuilderService;
import com.zennerix.huola.message.common.bo.PushMessage;
import com.zennerix.huola.message.common.bo.PushPayloadInfo;
import com.zennerix.huola.message.common.bo.PushReceiveScope;
import com.zennerix.huola.message.common.constant.PushReceiverRuleEnum;
import com.zennerix.newidea.component.schedule.AbstractCronXxlJob;

import org.springframework.stereotype.Component;

/**
 * 提醒所有用户参与夺宝活动定时任务
 */
@Component
public class RemindAllUserTask extends AbstractCronXxlJob {

    private MessageIntegrationService messageIntegrationService;
    private ProtocolBuilderService protocolBuilderService;

    @Override
    protected void executeLogic() {

        // The protocol is fetched on each run, so any change in ProtocolBuilderService is picked
        // up without a restart.
        PushPayloadInfo payloadInfo = PushPayloadInfo.build().setProtocol(protocolBuilderService.lotteryPage());

        // PushReceiverRuleEnum.ALL targets every user, with no per-user filtering here.
        PushMessage message = PushMessage.build("抽奖苹果手机,碰碰好运气 ～", "苹果手机抽奖开始了,看你运气那么好,中奖的一定是你,快来参与~")
                .setPushReceiveScope(PushReceiveScope.pushRule(PushReceiverRuleEnum.ALL))
                .setPayloadInfo(payloadInfo);
        messageIntegrationService.send(message);
    }

    @Override
    protected String cron() {
        // Runs at 11:00:00 each day.
        return "0 0 11 * * ?";
    }

    @Override
    public String jobDesc() {
        return "提醒所有用户参与夺宝";
    }

    @Override
    public String author() {
        return "zhangsan";
    }

    /**
     * Both collaborators come in through constructor injection, as the fields have no annotations.
     */
    public RemindAllUserTask(MessageIntegrationService messageIntegrationService, ProtocolBuilderService protocolBuilderService) {
        this.messageIntegrationService = messageIntegrationService;
        this.protocolBuilderService = protocolBuilderService;
    }
}

/*
 * Sends one user a push notification saying that a lottery they joined has been drawn. lotteryDraw
 * builds a payload whose protocol leads to the lottery page, wraps it in a message with a fixed
 * title and body addressed to userId, and hands it to the messaging integration for delivery.
 */
package com.zennerix.egg.activity.service.lottery.impl;

import com.zennerix.dailyegg.integration.MessageIntegrationService;
import com.zennerix.dailyegg.integration.ProtocolBuilderService;
import com.zennerix.egg.activity.service.lottery.LotteryPushService;
import com.zennerix.huola.message.common.bo.PushMessage;
import com.zennerix.huola.message.common.bo.PushPayloadInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class LotteryPushServiceImpl implements LotteryPushService {


    private static final Logger log = LoggerFactory.getLogger(LotteryPushServiceImpl.class);
    private MessageIntegrationService messageIntegrationService;
    private ProtocolBuilderService protocolBuilderService;

    @Override
    public void lotteryDraw(Long userId, String lotteryTitle){
        // The protocol comes from lotteryPage() with no arguments, so every user receives the same
        // target page.
        PushPayloadInfo pushPayloadInfo = PushPayloadInfo.build()
                .setProtocol(protocolBuilderService.lotteryPage());
        PushMessage message = PushMessage.build("夺宝开奖拉,看看中没中!", "您参与的夺宝活动开奖了,快来看看你有没有中奖！")
                .assign(userId)
                .setPayloadInfo(pushPayloadInfo);
        // Delivery is left entirely to the integration service; nothing is returned to the caller.
        messageIntegrationService.send(message);
    }

    public LotteryPushServiceImpl(MessageIntegrationService messageIntegrationService,
                                  ProtocolBuilderService protocolBuilderService) {
        this.messageIntegrationService = messageIntegrationService;
        this.protocolBuilderService = protocolBuilderService;
    }
}

/*
 * Hands out client jump targets read from the activity configuration; the lottery home page string
 * is returned exactly as configured.
 */
package com.zennerix.dailyegg.integration;

import com.zennerix.dailyegg.integration.config.ActivityProperties;

import org.springframework.stereotype.Component;

/**
 * 客户端跳转协议
 */
@Component
public class ProtocolBuilderService {

    private final ActivityProperties activityProperties;

    /**
     * The properties bean is injected once and read on every call.
     */
    public ProtocolBuilderService(ActivityProperties activityProperties) {
        this.activityProperties = activityProperties;
    }

    /**
     * 夺宝首页,客户端打开时填入{userId}和{token}
     */
    public String lotteryPage() {
        return activityProperties.getLotteryIndexPage();
    }
}

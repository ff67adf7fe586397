package com.zennerix.egg.activity.service;

/**
 * 滚动弹幕
 */
public interface BarrageService {

    /**
     * 重构邀请好友得鸡蛋的弹幕
     */
    void rebuildInviteBarrage();

    /**
     * 重构最近用鸡蛋兑换夺宝码的弹幕
     */
    void rebuildExchangeBarrage();
}

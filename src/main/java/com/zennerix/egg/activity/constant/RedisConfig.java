package com.zennerix.egg.activity.constant;

import com.zennerix.newidea.component.redis.KeyGenerator;
import com.zennerix.newidea.component.redis.impl.DefaultKeyGenerator;

/**
 * 活动相关的缓存key
 */
public class RedisConfig {

    /**
     * 用户在各期的抽奖码,hash:期数id -> 抽奖码列表
     */
    public static KeyGenerator USER_JOIN_TIMES_MAP = DefaultKeyGenerator.build("activity", "lottery", "user_join_times");

    /**
     * 每日用户免费参与次数,hash:用户id -> 次数
     */
    public static KeyGenerator LOTTERY_FREE_JOIN_USER = DefaultKeyGenerator.build("activity", "lottery", "free_join_user");

    /**
     * 期数参与人数计数器
     */
    public static KeyGenerator PHASE_JOIN_NUM = DefaultKeyGenerator.build("activity", "lottery", "phase_join_num");

    /**
     * 每半小时的马甲号补量计划
     */
    public static KeyGenerator LOTTERY_TEMP_VIRTUAL_KEY = DefaultKeyGenerator.build("activity", "lottery", "temp_virtual");

    /**
     * 用户参与期数的锁
     */
    public static KeyGenerator ACTIVITY_LOTTERY_RESOUCE_KEY = DefaultKeyGenerator.build("activity", "lock", "lottery_join");

    /**
     * 最近用鸡蛋兑换夺宝码的滚动弹幕
     */
    public static KeyGenerator EGG_EXCHANGE_ROLL_BARRAGE = DefaultKeyGenerator.build("activity", "lottery", "exchange_roll_barrage");
}

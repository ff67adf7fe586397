package com.zennerix.egg.user.constant;

import com.zennerix.newidea.component.redis.KeyGenerator;
import com.zennerix.newidea.component.redis.impl.DefaultKeyGenerator;

/**
 * redis key配置
 **/

public class RedisConfig {
    /**
     * 任务标签
     */
    public static KeyGenerator USER_TAG = DefaultKeyGenerator.build("user", "cache", "user_tag");

    /**
     * 周访问，月访问用户数
     */
    public static KeyGenerator USER_VISIT_NUM = DefaultKeyGenerator.build("user", "cache");


    /**
     * 近几日的访问
     */
    public static KeyGenerator USER_LATELY_VISIT_NUM = DefaultKeyGenerator.build("user", "cache", "lately_visit_num");

    /**
     * 推送给用户的文章
     */
    public static KeyGenerator USER_RECOMMEND = DefaultKeyGenerator.build("user", "recommend");

    /**
     * 提现二次登录校验
     */
    public static KeyGenerator USER_WITHDRAW_LOGIN_TWICE = DefaultKeyGenerator.build("user", "withdraw_login_twice");

    /**
     * 用户关注标签列表 ,存一个rank表
     */
    public static KeyGenerator USER_FOLLOW_LIST = DefaultKeyGenerator.build("user", "follow_list");

    // 用户关注信息（标签，用户）
    public static KeyGenerator COMSUME_FOLLOW_INFO = DefaultKeyGenerator.build("user", "comsume", "follow");

    // 用户系统消息
    public static KeyGenerator USER_ACCESS_MESSAGE = DefaultKeyGenerator.build("user", "homepage", "systemmessage");

    // 用户达到封禁条件计数
    public static KeyGenerator USER_BLOCK_LIMIT = DefaultKeyGenerator.build("user", "limit", "block");

    // 推荐封禁计数
    public static KeyGenerator RECOMMEND_BLOCK_LIMIT = DefaultKeyGenerator.build("user", "limit", "recommend");

    // 弹窗
    public static KeyGenerator USER_CACHE_POPUP = DefaultKeyGenerator.build("thirdparty", "pop", "cache");

    // 提示语
    public static KeyGenerator ACCOUNT_MATERIAL_TIPS = DefaultKeyGenerator.build("user", "material", "tips");
    // 资料完善
    public static KeyGenerator ACCOUNT_MATERIAL_PERFECT = DefaultKeyGenerator.build("user", "material", "perfect");
    // 暖场惊喜信息
    public static KeyGenerator USER_WARM_INFO = DefaultKeyGenerator.build("user", "warm", "info");
    // 用户首次进入暖场页面标识
    public static KeyGenerator USER_WARM_FIRST_INTO = DefaultKeyGenerator.build("user", "firstInto", "warmPage");
    // 用户暖场列表
    public static KeyGenerator USER_WARM_LEVEL_LIST = DefaultKeyGenerator.build("user", "warmLevel");
    // 用户权益列表
    public static KeyGenerator USER_WARM_EQUITY_LIST = DefaultKeyGenerator.build("user", "warmEquity");
    // 用户完善资料暖场列表
    public static KeyGenerator USER_DATA_FINISH_WARM = DefaultKeyGenerator.build("user", "warm", "dataFinish");
    // 用户注册推暖场列表
    public static KeyGenerator USER_REGISTER_WARM = DefaultKeyGenerator.build("user", "warm", "register");
    // 暖场规则数据
    public static KeyGenerator WARM_RULE_DATA = DefaultKeyGenerator.build("user", "warm", "rule");
    // 用户首战登录推暖场
    public static KeyGenerator USER_LOGIN_WARM = DefaultKeyGenerator.build("user", "warm", "login");
    // 用户签到推暖场
    public static KeyGenerator USER_SIGN_WARM = DefaultKeyGenerator.build("user", "warm", "sign");
    // 用户审核推暖场
    public static KeyGenerator USER_AUDIT_POST_WARM = DefaultKeyGenerator.build("user", "warm", "auditPost");
    // 用户评论推暖场
    public static KeyGenerator USER_COMMENT_WARM = DefaultKeyGenerator.build("user", "warm", "comment");
    // 用户商家认证推暖场
    public static KeyGenerator USER_MERCHANT_AUTN_WARM = DefaultKeyGenerator.build("user", "warm", "merchantAuth");
    // 用户升级推暖场
    public static KeyGenerator USER_WARM_LEVEL_PUSH = DefaultKeyGenerator.build("user", "warm", "levelPush");
    // 用户封面信息
    public static KeyGenerator USER_COVER_INFO = DefaultKeyGenerator.build("user", "cover", "info");
    // 用户勋章（成就勋章）数据
    public static KeyGenerator ACHIEVEMNET_MEDAL_DATA = DefaultKeyGenerator.build("user", "medal", "achievement");
    // 用户勋章弹窗数据
    public static KeyGenerator USER_POP_MEDAL_DATA = DefaultKeyGenerator.build("user", "medal", "pop");
    // 用户升级弹窗
    public static KeyGenerator USER_LEVLE_UP_POP = DefaultKeyGenerator.build("user", "levelUp", "pop");
    // 用户刷新Token
    public static KeyGenerator USER_REFRESH_TOKEN_CACHE_KEY = DefaultKeyGenerator.build("user", "cache", "token");
    // 用户信息
    public static KeyGenerator USER_INFO_CACHE_KEY = DefaultKeyGenerator.build("user", "cache", "info");
    // 用户简要信息
    public static KeyGenerator USER_BRIEF_INFO_CACHE_KEY = DefaultKeyGenerator.build("user", "cache", "briefInfo");
    // 禁言明细缓存
    public static KeyGenerator FORBID_COMMENT_LIMIT = DefaultKeyGenerator.build("user", "limit", "comment");
    // 发帖明细缓存
    public static KeyGenerator FORBID_POST_LIMIT = DefaultKeyGenerator.build("user", "limit", "post");
    // 即时通讯黑名单
    public static KeyGenerator IM_BLOCK_LIST = DefaultKeyGenerator.build("user", "im", "block_list");
    // 勋章刷新消息
    public static KeyGenerator MEDAL_REFRESH_MSG_LIST = DefaultKeyGenerator.build("user", "medal", "refresh_msg_list");
    // 用户邀请滚动弹幕
    public static KeyGenerator INVITE_USER_ROLL_BARRAGE = DefaultKeyGenerator.build("user", "invite", "rollBarrage");
    // 用户绑定微信奖励时间
    public static KeyGenerator USER_BIND_WX_REWARD = DefaultKeyGenerator.build("user", "bindwx", "reward");
    // 用户获得勋章消息id
    public static KeyGenerator USER_MEDAL_NUM = DefaultKeyGenerator.build("user", "medal", "num");
    // 设置好友缓存
    public static KeyGenerator USER_FRIEND_APPLY = DefaultKeyGenerator.build("user", "friend", "apply");

}

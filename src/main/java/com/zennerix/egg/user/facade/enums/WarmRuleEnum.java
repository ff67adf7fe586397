package com.zennerix.egg.user.facade.enums;

/**
 * These constants carry no explicit code, so their position in the list is their ordinal;
 * inserting or reordering changes any stored or passed ordinal or name.
 */
public enum WarmRuleEnum {

    /**
     * 默认操作
     */
    DEFAULT,

    /**
     * 注册
     */
    REGISTER,

    /**
     * 完善个人资料
     */
    FINISH_ONESELF_DATA,

    /**
     * 新人发帖
     */
    NEW_PEOPLE_POST,

    /**
     * 登录
     */
    LOGIN,

    /**
     * 每日签到
     */
    SIGN,

    /**
     * 连续签到
     */
    CONTINUITY_SIGN,

    /**
     * 帖子审核通过
     */
    POST_AUDIT_PASS,

    /**
     * 帖子上推荐
     */
    POST_UP_RECOMMEND,

    /**
     * 评论
     */
    COMMENT,

    /**
     * 评论上热评
     */
    COMMENT_UP_HOT,

    /**
     * 取消评论热评
     */
    CANCEL_COMMENT_HOT,

    /**
     * 购买商品
     */
    BUY_GOODS,

    /**
     * 完成商家认证
     */
    FINISH_MERCHANT_AUTH,

    /**
     * 运营后台删除帖子
     */
    OPERATE_DEL_POST,

    /**
     * 用户删除自己的帖子
     */
    ONESELF_DEL_POST,

    /**
     * 帖子下推荐
     */
    POST_DOWN_RECOMMEND,

    /**
     *用户删除自己的评论
     */
    ONESELF_DEL_COMMENT,

    /**
     *运营后台删除评论
     */
    OPERATE_DEL_COMMENT,

    /**
     * 退款商品
     */
    REFUND_GOODS,

    /**
     * 注销账号
     */
    DEL_ACCOUNT
}

package com.zennerix.egg.mq.common.constant;

/**
 * 推送接收人规则
 */
public enum PushReceiverRuleEnum {
    /** 全部用户 */
    ALL
}

/*
 * Declares the Spring Cloud Stream binding interface for user action events, with five output
 * channels: location, attribute, redundancy, active and logout. Each constant is the binding name
 * given to its @Output method. The matching output method returns the MessageChannel that senders
 * write to.
 */
package com.zennerix.egg.user.event.stream;

import org.springframework.cloud.stream.annotation.Output;
import org.springframework.messaging.MessageChannel;

/**
 * 消息流输出对象定义
 *
 */
public interface MessageProcessor {

    // 消息输出渠道
    String LOCATION_ACTION_OUTPUT = "locationActionOutput";
    /**
     * These string values are binding names, so renaming one changes which configured destination
     * its channel binds to.
     */
    String ATTRIBUTE_ACTION_OUTPUT = "attributeActionOutput";
    String REDUNDANCY_ACTION_OUTPUT = "redundancyActionOutput";
    String ACTIVE_ACTION_OUTPUT = "activeActionOutput";
    String LOGOUT_ACTION_OUTPUT = "logoutActionOutput";

    /**
     * 用户位置事件
     *
     * @return {@link MessageChannel}
     */
    @Output(LOCATION_ACTION_OUTPUT)
    MessageChannel locationActionOutput();

    /**
     * 用户属性事件消息流
     *
     * @return {@link MessageChannel}
     */
    @Output(ATTRIBUTE_ACTION_OUTPUT)
    MessageChannel attributeActionOutput();

    /**
     * 用户冗余字段事件消息流
     *
     * @return {@link MessageChannel}
     */
    @Output(REDUNDANCY_ACTION_OUTPUT)
    MessageChannel redundancyActionOutput();

    /**
     * 用户活跃事件消息流
     *
     * @return {@link MessageChannel}
     */
    @Output(ACTIVE_ACTION_OUTPUT)
    MessageChannel activeActionOutput();

    /**
     * 用户登出事件消息流
     *
     * @return {@link MessageChannel}
     */
    @Output(LOGOUT_ACTION_OUTPUT)
    MessageChannel logoutActionOutput();
}

/*
 * Fallback invite processor, registered as a Spring component, that reports InviteTypeEnum.ALL as
 * its supported type. It returns the inherited defaultInviteMsg as the decorated title and gives
 * no title for a context. Its callback only logs the context and returns a Message built with no
 * arguments.
 */
package com.zennerix.egg.user.invite.processor;

import com.zennerix.egg.common.constant.InviteTypeEnum;
import com.zennerix.egg.user.invite.InviteProcessorContext;
import com.zennerix.egg.user.model.vo.UserInviteHistoryBean;
import com.zennerix.newidea.component.bo.Message;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 可以匹配所有的类型
 */
@Component
public class DefaultInviteTypeProcessor extends AbstractInviteTypeProcessor {

    private static final Logger log = LoggerFactory.getLogger(DefaultInviteTypeProcessor.class);

    @Override
    public InviteTypeEnum support() {
        // 匹配所有的
        return InviteTypeEnum.ALL;
    }

    /**
     * 默认匹配的逻辑
     * 未找到合适的逻辑，使用默认逻辑
     */
    @Override
    public String decorateTitle(UserInviteHistoryBean inviteHistory) {
        // The history bean is ignored, so every invite history gets the same inherited default
        // text.
        return defaultInviteMsg;
    }

    /**
     * 默认匹配的不处理
     */
    @Override
    public String obtainTitle(InviteProcessorContext context) {
        log.debug("未配置的邀请类型，不做处理:{}",context);
        // A null return means this processor produces no title for the context.
        return null;
    }

    @Override
    Message callback(InviteProcessorContext context) {
        log.info("使用默认的邀请处理逻辑，请求参数：{}",context);
        // No work is done beyond the log line.
        return Message.build();
    }
}

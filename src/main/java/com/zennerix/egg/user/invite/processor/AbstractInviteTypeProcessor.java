/*
 * Base for invite type processors: it routes afterInvited to the abstract callback, which is
 * package-private, so only processors in this package can implement it.
 */
package com.zennerix.egg.user.invite.processor;

import com.zennerix.egg.user.invite.InviteProcessorContext;
import com.zennerix.egg.user.invite.InviteTypeProcessor;
import com.zennerix.newidea.component.bo.Message;

/**
 * 邀请类型处理器的公共部分
 */
public abstract class AbstractInviteTypeProcessor implements InviteTypeProcessor {

    /**
     * 默认的邀请绑定关系描述
     */
    protected String defaultInviteMsg = "邀请注册";

    @Override
    public Message afterInvited(InviteProcessorContext context) {
        return callback(context);
    }

    /**
     * 被邀人生效邀请关系之后, 各邀请类型的处理
     */
    abstract Message callback(InviteProcessorContext context);
}

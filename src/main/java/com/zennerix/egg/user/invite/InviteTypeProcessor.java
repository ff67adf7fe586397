package com.zennerix.egg.user.invite;

import com.zennerix.egg.common.constant.InviteTypeEnum;
import com.zennerix.egg.user.model.vo.UserInviteHistoryBean;
import com.zennerix.newidea.component.bo.Message;

/**
 * 邀请关系绑定成功后流程处理类
 */
public interface InviteTypeProcessor {

    /**
     * 支持处理的邀请类型
     *
     * @return InviteTypeEnum
     */
    InviteTypeEnum support();

    /**
     * 修饰userInviteHistoryBean标题
     *
     * @param inviteHistory 绑定关系详情
     * @return String
     */
    String decorateTitle(UserInviteHistoryBean inviteHistory);

    /**
     * 被邀人生效邀请关系之后的处理逻辑
     */
    Message afterInvited(InviteProcessorContext context);

    /**
     * 邀请绑定关系描述
     */
    String obtainTitle(InviteProcessorContext context);
}

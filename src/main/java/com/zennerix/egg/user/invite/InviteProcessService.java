/*
 * Declares invite-processing operations: running invite activation from a parameter object, and
 * building the display title for an invite history, either directly or for a level-two inviter.
 */
package com.zennerix.egg.user.invite;

import com.zennerix.egg.user.model.param.InviteProcessParam;
import com.zennerix.egg.user.model.vo.UserInviteHistoryBean;

public interface InviteProcessService {

    void execAsyncActiveInvite(InviteProcessParam inviteProcessParam);

    String getFinalInviteTitle(UserInviteHistoryBean inviteHistory);

    /***
     * @description:获取二级邀请的邀请人绑定关系描述
     */
    String getLevelTwoFinalInviteTitle(Long inviteKingId,UserInviteHistoryBean inviteHistory);



}

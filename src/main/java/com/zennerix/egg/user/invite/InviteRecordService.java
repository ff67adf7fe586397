package com.zennerix.egg.user.invite;

import com.zennerix.egg.user.model.dto.BountyDTO;
import com.zennerix.egg.user.model.dto.UserPayPromoteDTO;
import com.zennerix.egg.user.model.vo.InviteRecord;

import java.math.BigDecimal;

/**
 * 邀请记录
 */
public interface InviteRecordService {

    /***
     * @description:获取邀请返现金额，最近活动最高执行返现金额
     */
    BountyDTO getUserBountyInfo(Long userId);

    UserPayPromoteDTO getUserPayPromote(Long userId);

    
    /**
     * Creates an invite record for the inviter and invitee pair with the record type, returning
     * a Long.
     */
    Long addInviteRecord(Long inviteUserId,Long invitedUserId,String type);

    /***
     * @description:返回失效的用户id
     */
    Long updateInviteCash(Long inviteUserId, Long invitedUserId, BigDecimal cash);

    /**
     * Looks a record up by both inviter and invitee, so one invitee may have records under
     * different inviters.
     */
    InviteRecord getInviteRecordByInvitedUser(Long inviteUserId, Long invitedUserId);

    Boolean updateInviteRecord(InviteRecord inviteRecord);

    /**
     * The inviter id is passed alongside the record id, scoping the lookup to that inviter.
     */
    InviteRecord getInviteRecordById(Long id, Long inviteUserId);

    /***
     * @description: 检查是否已经关联了用户
     */
    Boolean checkIsAssociation(Long invitedUserId);

    /**
     * 正常流程转为绑定状态
     */
    Boolean insertNormal(Long inviteUserId, Long invitedUserId);



}

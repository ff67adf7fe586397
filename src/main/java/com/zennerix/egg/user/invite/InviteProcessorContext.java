/*
 * Holds the state passed along the flow that makes an invitee's invite relation take effect: the
 * invite record, the invited user, request parameters, inviter details and group ids. Lombok
 * supplies the accessors except getRelationId, which is written by hand.
 */
package com.zennerix.egg.user.invite;

import com.zennerix.egg.user.model.dto.UserInfoDTO;
import com.zennerix.egg.user.model.vo.InviteRecord;
import com.zennerix.newidea.component.param.BasicParam;
import lombok.Data;
import lombok.ToString;

/**
 * @description:被邀请者邀请关系生效流程的上下文
 */
@Data
@ToString
public class InviteProcessorContext {

    private InviteRecord record;

    //被邀请的用户信息
    private UserInfoDTO invitedUser;

    private BasicParam basicParam;

    //邀请是否生效
    private boolean effective;

    //邀请人的上级
    private Long inviteSuperUserId;

    //邀请人的所在返利组
    private Long inviteCreatedUserId;

    //被邀请人的所在返利组
    private Long createdUserId;

    private Long inviteUserId;

    private String inviteUserName;

    private String invitedEquipment;

    //邀请者和被邀请者跨组ID
    private Long relationId;

    //登录ip
    private String loginIp;

    /**
     * 获取邀请组关联ID
     */
    public Long getRelationId() {
        // An explicitly set relation id wins; otherwise it falls back to the invited user's, and
        // null if neither is present.
        if (null != relationId) {
            return relationId;
        }
        if (null != invitedUser) {
            return invitedUser.getRelationId();
        }
        return null;
    }

    //获取被邀请者ID
    public  Long getInvitedUserId(){
        // Both invitee and inviter ids are read from the record, so it must be set first or these
        // getters throw NullPointerException.
        return record.getInvitedUserId();
    }

    //获取邀请者ID
    public Long getUserId(){
        return record.getUserId();
    }

}

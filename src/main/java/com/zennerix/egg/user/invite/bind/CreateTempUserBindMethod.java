/*
 * Binding strategy for CREATE_TEMP_USER: its preInvoke hook records an invite from the inviting
 * user to the bound user through InviteRecordService, tagged with the user's register channel.
 * BindInviteManager picks it by the enum returned from getBindMethod.
 */
package com.zennerix.egg.user.invite.bind;

import com.zennerix.egg.user.enums.InviteBindMethodEnum;
import com.zennerix.egg.user.invite.InviteRecordService;
import com.zennerix.egg.user.model.dto.UserInviteBindDTO;
import com.zennerix.newidea.component.bo.Message;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CreateTempUserBindMethod extends AbstractBindInviteStrategy {

    private static final Logger log = LoggerFactory.getLogger(CreateTempUserBindMethod.class);
    @Autowired
    private InviteRecordService inviteRecordService;

    @Override
    protected Message preInvoke(UserInviteBindDTO userInviteBindDTO) {
        // Without a user object or an inviter id nothing is recorded; both this path and the
        // recording path return a false Message.
        if(null == userInviteBindDTO.getUser() || null == userInviteBindDTO.getInviteUserId()){
            return Message.build(false);
        }
        // The id returned by addInviteRecord is ignored; in InviteRecordServiceImpl a second call
        // for a pair that already has a valid record writes nothing.
        inviteRecordService.addInviteRecord(userInviteBindDTO.getInviteUserId(),userInviteBindDTO.getUserId(),userInviteBindDTO.getUser().getRegisterChannel());
        return Message.build(false);
    }

    @Override
    protected InviteBindMethodEnum getBindMethod() {
        return InviteBindMethodEnum.CREATE_TEMP_USER;
    }

}

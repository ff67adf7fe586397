/*
 * Fallback binding strategy that BindInviteManager uses for any bind method without its own
 * strategy; it is also registered under DEFAULT_METHOD. Its hooks do no work: preInvoke returns a
 * false Message and both after-invite hooks return a true one.
 */
package com.zennerix.egg.user.invite.bind;

import com.zennerix.egg.user.enums.InviteBindMethodEnum;
import com.zennerix.egg.user.model.dto.UserInviteBindDTO;
import com.zennerix.newidea.component.bo.Message;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class DefaultBindMethod extends AbstractBindInviteStrategy {

    private static final Logger log = LoggerFactory.getLogger(DefaultBindMethod.class);


    @Override
    protected Message preInvoke(UserInviteBindDTO userInviteBindDTO) {
        return Message.build(false);
    }

    @Override
    protected Message afterInviteNormal(UserInviteBindDTO userInviteBindDTO) {
        return Message.build(true);
    }


    @Override
    protected Message afterInviteNotActive(UserInviteBindDTO userInviteBindDTO) {
        return Message.build(true);
    }

    @Override
    protected InviteBindMethodEnum getBindMethod() {
        return InviteBindMethodEnum.DEFAULT_METHOD;
    }

}

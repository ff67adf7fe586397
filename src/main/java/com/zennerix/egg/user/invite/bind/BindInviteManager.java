/*
 * Routes an invite-binding request to the strategy registered for its bind method. Spring injects
 * every AbstractBindInviteStrategy bean, and each is keyed here by its getBindMethod value.
 * bindInvite falls back to DefaultBindMethod when the request's method has no entry, then calls
 * doBindInvite on the chosen strategy.
 */
package com.zennerix.egg.user.invite.bind;

import com.zennerix.egg.user.enums.InviteBindMethodEnum;
import com.zennerix.egg.user.model.dto.UserInviteBindDTO;
import com.zennerix.egg.user.model.vo.UserInviteHistoryBean;

import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class BindInviteManager {

    /**
     * Filled once in the constructor; if a later strategy in the injected list reports the same
     * method, it replaces the earlier one.
     */
    private HashMap<InviteBindMethodEnum, AbstractBindInviteStrategy> inviteStrategyHashMap = new HashMap<>();

    private DefaultBindMethod defaultBindMethod;

    @Autowired
    public BindInviteManager(List<AbstractBindInviteStrategy> listStrategy,
                             DefaultBindMethod defaultBindMethod) {
        if (!CollectionUtils.isEmpty(listStrategy)){
            listStrategy.forEach(abstractBindInviteStrategy -> {
                inviteStrategyHashMap.put(abstractBindInviteStrategy.getBindMethod(), abstractBindInviteStrategy);
            });
        }

        this.defaultBindMethod = defaultBindMethod;
    }

    public UserInviteHistoryBean bindInvite(UserInviteBindDTO userInviteBindDTO){
        return inviteStrategyHashMap.getOrDefault(userInviteBindDTO.getInviteBindMethodEnum(), defaultBindMethod).doBindInvite(userInviteBindDTO);
    }

}

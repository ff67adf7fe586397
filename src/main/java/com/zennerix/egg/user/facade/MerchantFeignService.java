/*
 * Spring service for merchant data: fetching a user's merchant info, recording an invite history
 * entry and updating an invited user's VIP status by activation type.
 */
package com.zennerix.egg.user.facade;

import com.zennerix.egg.user.model.MerchantUserDTO;
import com.zennerix.egg.user.model.vo.UserInviteHistoryBean;

import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Service
public class MerchantFeignService {

    /**
     * 商户信息
     */
    public ResponseEntity<MerchantUserDTO> userMerchantInfo(Long userId) {
        return null;
    }

    public ResponseEntity<Boolean> insertMerchantInvite(UserInviteHistoryBean userInviteHistoryBean) {
        return null;
    }

    /**
     * Both arguments go unread and the result is null, not a Boolean response.
     */
    public ResponseEntity<Boolean> updateInvitedUserIdVip(Long userId, String activeType) {
        return null;
    }

}

/*
 * Serves withdrawal calls for a user: appletWithdraw reports success, and getWithdrawDto returns a
 * newly constructed WithdrawDTO, both without any remote call.
 */
package com.zennerix.egg.user.integration;

import com.zennerix.egg.user.model.dto.WithdrawDTO;
import com.zennerix.newidea.component.bo.Message;

import java.math.BigDecimal;

import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Service
public class WithdrawIntegrationService {

    public Message appletWithdraw(Long userId, String openId, BigDecimal amount, String devcId, String ip) {
        return Message.build(true);
    }

    public WithdrawDTO getWithdrawDto(Long userId) {
        ResponseEntity<WithdrawDTO> withdrawDto = ResponseEntity.ok(new WithdrawDTO());
        // ok() was given a non-null body, so hasBody() is true and the fallback below is never
        // reached.
        if (withdrawDto.hasBody()) {
            return withdrawDto.getBody();
        }
        return new WithdrawDTO();
    }
}

/*
 * Declares SMS operations: checking a code against a phone number and byte type, and sending an
 * SmsSupplyDTO for a SendSmsResult.
 */
package com.zennerix.egg.message.facade.service;

import com.zennerix.egg.mq.common.model.dto.SendSmsResult;
import com.zennerix.localnews.mq.common.model.dto.SmsSupplyDTO;

public interface SmsFacadeService{
    Boolean verify(Byte type, String phone, String code);

    SendSmsResult send(SmsSupplyDTO smsSupplyDTO);
}

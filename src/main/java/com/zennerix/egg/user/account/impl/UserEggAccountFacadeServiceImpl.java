/*
 * Exposes a user's egg and food balances as a Dubbo service, version 1.0.0, by handing every call
 * to UserAccountService. The two operate methods first check that an operation type was given.
 * They then pass its code, the user id and the amount to the account service, and turn the Boolean
 * result into a Message. The balance query reads the account entity and copies its usable egg
 * count into a DTO.
 */
package com.zennerix.egg.user.account.impl;

import com.zennerix.egg.user.account.UserAccountService;
import com.zennerix.egg.user.facade.dto.UserAccountEggNumDTO;
import com.zennerix.egg.user.facade.param.UserEggOperateEggParam;
import com.zennerix.egg.user.facade.param.UserEggOperateFoodsParam;
import com.zennerix.egg.user.facade.service.UserEggAccountFacadeService;
import com.zennerix.egg.user.model.entity.UserAccountEntity;
import com.zennerix.newidea.component.bo.Message;

import org.apache.dubbo.config.annotation.DubboService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@DubboService(protocol = "dubbo", version = "1.0.0")
public class UserEggAccountFacadeServiceImpl implements UserEggAccountFacadeService {

    private static final Logger log = LoggerFactory.getLogger(UserEggAccountFacadeServiceImpl.class);

    private final UserAccountService userAccountService;

    /**
     * Constructor injection; all three methods use this service, so it must be supplied.
     */
    public UserEggAccountFacadeServiceImpl(UserAccountService userAccountService) {
        this.userAccountService = userAccountService;
    }

    @Override
    public Message operateFoods(UserEggOperateFoodsParam param) {
        // A missing operation type returns a failure Message before the account service is called;
        // the user id and the amount are not checked here.
        if (param.getOperateTypeEnum() == null) {
            return Message.build(false, "参数不能为空");
        }
        Boolean success = userAccountService.operateFoods(param.getUserId(), param.getOperateTypeEnum().getCode(), param.getGoodsNum());
        // Any false result from the account service gets the same shortage message, whatever
        // caused it there.
        return success ? Message.build(true) : Message.build(false, "粮食不足");
    }

    @Override
    public Message operateEgg(UserEggOperateEggParam param) {
        if (param.getOperateTypeEnum() == null) {
            return Message.build(false, "参数不能为空");
        }
        Boolean success = userAccountService.operateEgg(param.getUserId(), param.getOperateTypeEnum().getCode(), param.getEggNum());
        return success ? Message.build(true) : Message.build(false, "鸡蛋不足");
    }

    @Override
    public UserAccountEggNumDTO getUserAccountEggNum(Long userId) {
        UserAccountEntity account = userAccountService.getUserAccountInfo(userId);
        // An unknown user gives null, not a DTO with zero eggs, so callers must check for null.
        if (account == null) {
            return null;
        }
        return UserAccountEggNumDTO.builder().userId(userId).eggNums(account.getUsableEgg()).build();
    }
}

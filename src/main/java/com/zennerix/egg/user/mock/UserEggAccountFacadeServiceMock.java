/*
 * Fallback for the egg account facade that changes no account. Both operate methods log their
 * request as JSON at error level and return a failed Message asking the caller to try again later,
 * while the balance lookup returns null.
 */
package com.zennerix.egg.user.mock;

import com.alibaba.fastjson.JSON;
import com.zennerix.egg.user.facade.param.UserEggOperateFoodsParam;
import com.zennerix.egg.user.facade.service.UserEggAccountFacadeService;
import com.zennerix.newidea.component.bo.Message;

import com.zennerix.egg.user.facade.dto.UserAccountEggNumDTO;
import com.zennerix.egg.user.facade.param.UserEggOperateEggParam;
import lombok.extern.slf4j.Slf4j;

@Slf4j
public class UserEggAccountFacadeServiceMock implements UserEggAccountFacadeService {
    @Override
    public Message operateFoods(UserEggOperateFoodsParam param) {
        log.error("操作账户粮食失败，入参：{}", JSON.toJSONString(param));
        // Building the Message with false marks the call as unsuccessful, so a caller that checks
        // the result sees a failure.
        return Message.build(false, "请稍后再试");
    }

    @Override
    public Message operateEgg(UserEggOperateEggParam param) {
        log.error("操作账户鸡蛋失败，入参：{}", JSON.toJSONString(param));
        return Message.build(false, "请稍后再试");
    }

    @Override
    public UserAccountEggNumDTO getUserAccountEggNum(Long userId) {
        // Callers get null here, not an empty DTO, and must check for it.
        return null;
    }
}

/*
 * Gives canned failure results for the egg account service: both operations log the request at
 * error level and return an unsuccessful Message with a retry-later text, while the balance query
 * returns null.
 */
package com.zennerix.egg.user.facade.mock;

import com.zennerix.egg.user.facade.dto.UserAccountEggNumDTO;
import com.zennerix.egg.user.facade.param.UserEggOperateEggParam;
import com.zennerix.egg.user.facade.param.UserEggOperateFoodsParam;
import com.zennerix.egg.user.facade.service.UserEggAccountFacadeService;
import com.zennerix.newidea.component.bo.Message;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class UserEggAccountFacadeServiceMock implements UserEggAccountFacadeService {


    @Override
    public Message operateFoods(UserEggOperateFoodsParam param) {
        log.error("操作账户粮食失败，入参：{}", param);
        return Message.build(false, "请稍后再试");
    }

    @Override
    public Message operateEgg(UserEggOperateEggParam param) {
        log.error("操作账户鸡蛋失败，入参：{}", param);
        return Message.build(false, "请稍后再试");
    }

    /**
     * Unlike the two operations above, this one logs nothing and returns null rather than a
     * failure message.
     */
    @Override
    public UserAccountEggNumDTO getUserAccountEggNum(Long userId) {
        return null;
    }


}

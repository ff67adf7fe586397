package com.zennerix.egg.user.facade.service;

import com.zennerix.egg.user.facade.dto.UserAccountEggNumDTO;
import com.zennerix.egg.user.facade.param.UserEggOperateEggParam;
import com.zennerix.egg.user.facade.param.UserEggOperateFoodsParam;
import com.zennerix.newidea.component.bo.Message;

/**
 * 用户账务板块操作接口
 */
public interface UserEggAccountFacadeService {

    /**
     * 用户账户变动
     * @param operateFoodsParam 操作食物参数对象
     * @return Message 运行结果
     */
    Message operateFoods(UserEggOperateFoodsParam operateFoodsParam);

    /**
     * 用户账户鸡蛋变动
     * @param operateEggParam 操作鸡蛋参数对象
     * @return Message 运行结果
     */
    Message operateEgg(UserEggOperateEggParam operateEggParam);

    /**
     * 获取用户账户鸡蛋数
     * @param userId 用户id
     * @return 鸡蛋数信息
     */
    UserAccountEggNumDTO getUserAccountEggNum(Long userId);

}

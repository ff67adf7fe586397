package com.zennerix.egg.user.service;

import com.zennerix.egg.user.param.UserEggOperateFoodsParam;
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

}

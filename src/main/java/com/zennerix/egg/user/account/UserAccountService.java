package com.zennerix.egg.user.account;

import com.zennerix.egg.user.dto.LocationDTO;
import com.zennerix.egg.user.model.dto.account.UserBaseAccountInfoDTO;
import com.zennerix.egg.user.model.entity.UserAccountEntity;

/**
 * Account operations keyed by user id: base info, the raw account entity, egg and food balance
 * changes, and the user's location for the six-thirty activity.
 */
public interface UserAccountService {

    /**
     * 获取基础账户信息
     * @param userId
     * @return
     */
    UserBaseAccountInfoDTO baseInfo(Long userId);

    /**
     * Returns the stored account entity, unlike baseInfo which returns a DTO.
     */
    UserAccountEntity getUserAccountInfo(Long userId);

    /**
     * 金币发放与扣除
     * @param userId
     * @param type 金币发放与扣除规则
     * @param modifyNum 操作的金币数量
     * @return 是否发放成功
     */
    Boolean operateEgg(Long userId, Integer type, Integer modifyNum);

    /**
     * 扣除指定美食金额
     * @param userId
     * @param type
     * @param modifyNum
     * @return
     */
    Boolean operateFoods(Long userId, Integer type, Integer modifyNum);

    /**
     * 更新六点半互动中的用户位置信息
     * @param userId
     * @param location
     */
    void updateSixEnjoyUserArea(Long userId, LocationDTO location);


}

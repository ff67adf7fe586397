package com.zennerix.egg.user.facade.service;

import com.zennerix.egg.user.facade.dto.UserGrantMedalDTO;

/**
 * 用户勋章接口
 */
public interface UserMedalFacadeService {

    /**
     * 获取用户勋章弹窗信息
     * @param userId 用户id
     * @return 待弹出的勋章信息
     */
    UserGrantMedalDTO getUserMedalPop(Long userId);
}

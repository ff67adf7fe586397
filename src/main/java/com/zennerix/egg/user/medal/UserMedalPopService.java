package com.zennerix.egg.user.medal;

import com.zennerix.egg.user.facade.dto.UserGrantMedalDTO;

/**
 * 用户勋章弹窗
 */
public interface UserMedalPopService {

    /**
     * 获取用户待弹出的勋章，没有时返回null
     */
    UserGrantMedalDTO getUserMedalPopData(Long userId);
}

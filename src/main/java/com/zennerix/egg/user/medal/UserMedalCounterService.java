package com.zennerix.egg.user.medal;

import com.zennerix.egg.user.model.dto.medal.UserMedalCounterDTO;

/**
 * 用户勋章计数处理
 */
public interface UserMedalCounterService {

    /**
     * 处理一条勋章计数变更消息
     */
    void handleMedalCounterData(UserMedalCounterDTO userMedalCounterDTO);
}

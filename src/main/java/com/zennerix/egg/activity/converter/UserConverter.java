/*
 * Static utility that builds a UserInfoDTO from a lottery participation record; the private
 * constructor blocks instantiation.
 */
package com.zennerix.egg.activity.converter;

import com.zennerix.egg.entity.lottery.LotteryParticipatorEntity;
import com.zennerix.foundation.user.facade.dto.UserInfoDTO;

/**
 * 用户信息转换
 */
public class UserConverter {

    private UserConverter() {
    }

    /**
     * Only user id, nickname and head image are copied, and a null participator throws
     * NullPointerException.
     */
    public static UserInfoDTO convert(LotteryParticipatorEntity participator) {
        UserInfoDTO userInfoDTO = new UserInfoDTO();
        userInfoDTO.setUserId(participator.getUserId());
        userInfoDTO.setNickName(participator.getNickName());
        userInfoDTO.setHeadImg(participator.getHeadImg());
        return userInfoDTO;
    }
}

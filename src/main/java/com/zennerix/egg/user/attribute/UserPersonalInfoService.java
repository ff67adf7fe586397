/*
 * Interface for reading and editing a user's personal profile. Each setter takes its own parameter
 * object, such as a tag, avatar, nickname, birthday, hometown, emotional status, job, profile
 * text, sex or WeChat id, and returns a Message for the caller. The read methods take only a user
 * id and return the combined profile, whether the complete-your-profile pop-up applies, or
 * material guide data. initUserInfoCompleteStatus differs from the rest: the caller passes the
 * three profile entities it has already loaded, and gets a Long back.
 */
package com.zennerix.egg.user.attribute;

import com.zennerix.egg.user.model.dto.UserAccountMaterialGuideDTO;
import com.zennerix.egg.user.model.dto.UserPersonalInfoDTO;
import com.zennerix.egg.user.model.entity.UserInfoEntity;
import com.zennerix.egg.user.model.entity.UserInformationEntity;
import com.zennerix.egg.user.model.entity.UserLocationEntity;
import com.zennerix.egg.user.model.param.CustomTagParam;
import com.zennerix.egg.user.model.param.UserBirthParam;
import com.zennerix.egg.user.model.param.UserEmotionParam;
import com.zennerix.egg.user.model.param.UserHeadImgParam;
import com.zennerix.egg.user.model.param.UserHomeTownParam;
import com.zennerix.egg.user.model.param.UserIntroductionParam;
import com.zennerix.egg.user.model.param.UserJobParam;
import com.zennerix.egg.user.model.param.UserNicknameParam;
import com.zennerix.egg.user.model.param.UserSexParam;
import com.zennerix.egg.user.model.param.UserTagParam;
import com.zennerix.egg.user.model.param.UserWechatParam;
import com.zennerix.newidea.component.bo.Message;

/**
 * 用户个人属性信息管理
 */
public interface UserPersonalInfoService {
    /**
     * 设置用户自定义标签
     *
     * @param customTagParam
     * @return
     */
    Message saveCustomTag(CustomTagParam customTagParam);

    /**
     * 设置用户标签
     *
     * @param userTagParam
     * @return
     */
    Message doUpdateUserTag(UserTagParam userTagParam);

    /**
     * 修改用户头像
     * @param userHeadImgParam
     * @return
     */
    Message doUpdateHeadImg(UserHeadImgParam userHeadImgParam);

    /**
     * 修改用户昵称
     * @param userNicknameParam
     * @return
     */
    Message doUpdateNickname(UserNicknameParam userNicknameParam);

    /**
     * 修改用户生日
     * @param userBirthParam
     * @return
     */
    Message doUpdateBirth(UserBirthParam userBirthParam);

    /**
     * 修改用户家乡
     * @param userHomeTownParam
     * @return
     */
    Message doUpdateHometown(UserHomeTownParam userHomeTownParam);

    /**
     * 修改用户情感状态
     * @param userEmotionParam
     * @return
     */
    Message doUpdateEmotion(UserEmotionParam userEmotionParam);

    /**
     * 修改用户职业
     * @param userJobParam
     * @return
     */
    Message doUpdateJob(UserJobParam userJobParam);

    /**
     * 修改用户个人简介
     * @param userIntroductionParam
     * @return
     */
    Message doUpdatePersonalProfile(UserIntroductionParam userIntroductionParam);

    /**
     * 设置用户的性别
     * @param userSexParam
     * @return
     */
    Message doUpdateUserSex(UserSexParam userSexParam);

    /**
     * 设置用户微信号
     * @param userWechatParam
     * @return
     */
    Message doUpdateUserWechat(UserWechatParam userWechatParam);

    /**
     * 获取用户的各类信息
     * @param userId
     * @return
     */
    UserPersonalInfoDTO getUserPersonalInfo(Long userId);

    /**
     * Unlike the other methods, this takes the basic info, information and location entities
     * directly rather than a user id, so the caller must load all three first; the meaning of the
     * returned Long is up to the implementation.
     */
    Long initUserInfoCompleteStatus(UserInfoEntity userInfo, UserInformationEntity userInformation, UserLocationEntity userLocation);

    /**
     * 获取完善资料弹窗信息
     * @param userId
     * @return
     */
    Boolean getCompleteInformationWindow(Long userId);

    /**
     * 获取用户账户的素材引导信息
     * @param userId
     * @return
     */
    UserAccountMaterialGuideDTO getAccountMaterialGuide(Long userId);

}

/*
 * Reads and updates a user's profile, which spans four stores: nickname, head image and sex go
 * through UserInfoService, the other profile fields are written by userId through
 * UserInformationMapper, hometown goes through UserLocationService, and tags through
 * UserTagMapper. Writes to the information table and the birthday clear the user's cache through
 * UserInfoCacheService afterwards; the user-info, hometown and tag paths make no such call in this
 * class. initUserInfoCompleteStatus builds a six-bit completeness mask from the three entities,
 * and getCompleteInformationWindow compares the stored mask with COMPLETE_ALL to decide whether to
 * prompt the user. Tag rows take ids from SequenceCreater.
 */
package com.zennerix.egg.user.attribute.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.zennerix.egg.user.attribute.UserPersonalInfoService;
import com.zennerix.egg.user.info.UserInfoCacheService;
import com.zennerix.egg.user.info.UserInfoService;
import com.zennerix.egg.user.info.UserInformationService;
import com.zennerix.egg.user.location.UserLocationService;
import com.zennerix.egg.user.mapper.UserInformationMapper;
import com.zennerix.egg.user.mapper.UserTagMapper;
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
import com.zennerix.egg.user.model.vo.UserTag;
import com.zennerix.newidea.component.bo.Message;
import com.zennerix.newidea.component.tools.StringUtils;
import com.zennerix.newidea.component.uuid.SequenceCreater;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import java.util.Date;
import java.util.Objects;

/**
 * 用户个人属性信息：昵称、头像、性别在用户表，其余资料在用户资料表，籍贯在用户定位表，标签在用户标签表
 */
@Service
public class UserPersonalInfoServiceImpl implements UserPersonalInfoService {

    /**
     * 资料完成状态的各项标志位
     */
    static final long COMPLETE_HEAD_IMG = 1;
    /**
     * The bits run 1, 2, 4, 8, 16 and 32 for head image, nickname, sex, birthday, personal profile
     * and hometown, so each one can be set on its own with | and no two overlap.
     */
    static final long COMPLETE_NICKNAME = 1 << 1;
    static final long COMPLETE_SEX = 1 << 2;
    static final long COMPLETE_BIRTHDAY = 1 << 3;
    static final long COMPLETE_PERSONAL_PROFILE = 1 << 4;
    static final long COMPLETE_HOMETOWN = 1 << 5;
    /**
     * (1 << 6) - 1 is 64 - 1 = 63, the six low bits all set, which equals the OR of every flag
     * above.
     */
    static final long COMPLETE_ALL = (1 << 6) - 1;

    private final UserInfoService userInfoService;

    private final UserInformationMapper userInformationMapper;

    private final UserTagMapper userTagMapper;

    private final UserInformationService userInformationService;

    private final UserLocationService userLocationService;

    private final UserInfoCacheService userInfoCacheService;

    private final SequenceCreater sequenceCreater;

    public UserPersonalInfoServiceImpl(UserInfoService userInfoService, UserInformationMapper userInformationMapper,
                                       UserTagMapper userTagMapper, UserInformationService userInformationService,
                                       UserLocationService userLocationService, UserInfoCacheService userInfoCacheService,
                                       SequenceCreater sequenceCreater) {
        this.userInfoService = userInfoService;
        this.userInformationMapper = userInformationMapper;
        this.userTagMapper = userTagMapper;
        this.userInformationService = userInformationService;
        this.userLocationService = userLocationService;
        this.userInfoCacheService = userInfoCacheService;
        this.sequenceCreater = sequenceCreater;
    }

    @Override
    public Message saveCustomTag(CustomTagParam customTagParam) {
        // A blank label is rejected before an id is taken or the database is read.
        if (StringUtils.isBlank(customTagParam.getLabel())) {
            return Message.build(false, "标签不能为空");
        }
        // 自定义标签排在最前
        UserTag userTag = new UserTag();
        userTag.setId(sequenceCreater.nextLongId());
        userTag.setUserId(customTagParam.getUserId());
        userTag.setLabel(customTagParam.getLabel());
        // A custom tag is marked as not default and as chosen, and its tagId stays unset, unlike
        // tags written by doUpdateUserTag.
        userTag.setDefaultFlag((byte) 0);
        userTag.setChooseFlag((byte) 1);
        // The order is one below the value selectMixOrderByUserId returns for this user; for
        // example, 0 gives -1.
        userTag.setOrderNum(userTagMapper.selectMixOrderByUserId(customTagParam.getUserId()) - 1);
        userTag.setCreateTime(new Date());
        return Message.build(userTagMapper.insert(userTag));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Message doUpdateUserTag(UserTagParam userTagParam) {
        // deleteByUserId runs first, so the list given becomes the user's full tag set and any tag
        // left out of it, including one from saveCustomTag, is gone afterwards; rollbackFor
        // Exception undoes the delete if an insert throws.
        userTagMapper.deleteByUserId(userTagParam.getUserId());
        // A null list, like an empty one, leaves the user with no tags after the delete.
        if (Objects.nonNull(userTagParam.getSpecificUserTagParamList())) {
            int order = 0;
            for (UserTagParam.SpecificUserTagParam tagParam : userTagParam.getSpecificUserTagParamList()) {
                UserTag userTag = new UserTag();
                userTag.setId(sequenceCreater.nextLongId());
                userTag.setUserId(userTagParam.getUserId());
                userTag.setTagId(tagParam.getId());
                userTag.setLabel(tagParam.getLabel());
                userTag.setDefaultFlag(tagParam.getDefaultFlag());
                userTag.setChooseFlag(tagParam.getChooseFlag());
                // The order follows list position starting at 0; for example, three tags get 0, 1
                // and 2.
                userTag.setOrderNum(order++);
                userTag.setCreateTime(new Date());
                userTagMapper.insert(userTag);
            }
        }
        // Success is reported whenever no exception was thrown; the insert counts are not checked.
        return Message.build(true);
    }

    @Override
    public Message doUpdateHeadImg(UserHeadImgParam userHeadImgParam) {
        UserInfoEntity update = new UserInfoEntity();
        update.setHeadImg(userHeadImgParam.getHeadImg());
        // Only headImg is set on the entity; updateUserInfo fills in the id, and doUpdateNickname
        // and doUpdateUserSex follow the same pattern.
        return updateUserInfo(userHeadImgParam.getUserId(), update);
    }

    @Override
    public Message doUpdateNickname(UserNicknameParam userNicknameParam) {
        UserInfoEntity update = new UserInfoEntity();
        update.setNickname(userNicknameParam.getNickname());
        return updateUserInfo(userNicknameParam.getUserId(), update);
    }

    @Override
    public Message doUpdateBirth(UserBirthParam userBirthParam) {
        // The birthday goes through UserInformationService rather than the updateUserInformation
        // helper, but it also clears the user cache after the write, whatever the row count.
        int rows = userInformationService.updateUserBirthday(userBirthParam.getUserId(), userBirthParam.getBirthday());
        userInfoCacheService.clearUserCache(userBirthParam.getUserId());
        return Message.build(rows);
    }

    @Override
    public Message doUpdateHometown(UserHomeTownParam userHomeTownParam) {
        // The whole param is handed to UserLocationService; this method makes no cache call.
        return Message.build(userLocationService.updateUserHometownInfo(userHomeTownParam));
    }

    @Override
    public Message doUpdateEmotion(UserEmotionParam userEmotionParam) {
        UserInformationEntity update = new UserInformationEntity();
        update.setEmotion(userEmotionParam.getEmotion());
        return updateUserInformation(userEmotionParam.getUserId(), update);
    }

    @Override
    public Message doUpdateJob(UserJobParam userJobParam) {
        UserInformationEntity update = new UserInformationEntity();
        // The job type, the category, their display names, the company and the title are all set
        // on one entity, so they are written in a single update.
        update.setJobType(userJobParam.getJobType());
        update.setJobTypeName(userJobParam.getJobTypeName());
        update.setJobCategory(userJobParam.getJobCategory());
        update.setJobCategoryName(userJobParam.getJobCategoryName());
        update.setCompany(userJobParam.getCompany());
        update.setJobTitle(userJobParam.getJobTitle());
        return updateUserInformation(userJobParam.getUserId(), update);
    }

    @Override
    public Message doUpdatePersonalProfile(UserIntroductionParam userIntroductionParam) {
        UserInformationEntity update = new UserInformationEntity();
        update.setPersonalProfile(userIntroductionParam.getPersonalProfile());
        return updateUserInformation(userIntroductionParam.getUserId(), update);
    }

    @Override
    public Message doUpdateUserSex(UserSexParam userSexParam) {
        UserInfoEntity update = new UserInfoEntity();
        update.setSex(userSexParam.getSex());
        return updateUserInfo(userSexParam.getUserId(), update);
    }

    @Override
    public Message doUpdateUserWechat(UserWechatParam userWechatParam) {
        UserInformationEntity update = new UserInformationEntity();
        update.setWechat(userWechatParam.getWechat());
        return updateUserInformation(userWechatParam.getUserId(), update);
    }

    @Override
    public UserPersonalInfoDTO getUserPersonalInfo(Long userId) {
        UserInfoEntity userInfo = userInfoService.selectUserById(userId);
        // A missing user row returns null; a missing information or location row only leaves that
        // part's DTO fields null.
        if (Objects.isNull(userInfo)) {
            return null;
        }
        UserPersonalInfoDTO dto = new UserPersonalInfoDTO();
        dto.setUserId(userInfo.getId());
        dto.setNickname(userInfo.getNickname());
        dto.setHeadImg(userInfo.getHeadImg());
        dto.setSex(userInfo.getSex());
        UserInformationEntity information = userInformationService.getUserInformationByUserId(userId);
        if (Objects.nonNull(information)) {
            dto.setBirthday(information.getBirthday());
            dto.setPersonalProfile(information.getPersonalProfile());
            dto.setEmotion(information.getEmotion());
            dto.setWechat(information.getWechat());
            dto.setJobTypeName(information.getJobTypeName());
            dto.setJobCategoryName(information.getJobCategoryName());
            dto.setCompany(information.getCompany());
            dto.setJobTitle(information.getJobTitle());
            // infoCompleteState is copied as stored; it is not recomputed here from the other
            // fields.
            dto.setInfoCompleteState(information.getInfoCompleteState());
        }
        UserLocationEntity location = userLocationService.getUserLocationByUserId(userId);
        if (Objects.nonNull(location)) {
            dto.setHometownCode(location.getHometownCode());
            dto.setHometownName(location.getHometownName());
            dto.setLocationCode(location.getLocationCode());
            dto.setLocationName(location.getLocationName());
        }
        return dto;
    }

    @Override
    public Long initUserInfoCompleteStatus(UserInfoEntity userInfo, UserInformationEntity userInformation, UserLocationEntity userLocation) {
        // Each entity may be null, and then it adds no bits. Worked example: head image and
        // nickname set, sex 0, a birthday present and nothing else gives 1 | 2 | 8 = 11.
        long state = 0;
        if (Objects.nonNull(userInfo)) {
            if (StringUtils.isNotBlank(userInfo.getHeadImg())) {
                state |= COMPLETE_HEAD_IMG;
            }
            if (StringUtils.isNotBlank(userInfo.getNickname())) {
                state |= COMPLETE_NICKNAME;
            }
            // A null sex or a sex of 0 counts as not filled in.
            if (Objects.nonNull(userInfo.getSex()) && userInfo.getSex() != 0) {
                state |= COMPLETE_SEX;
            }
        }
        if (Objects.nonNull(userInformation)) {
            if (Objects.nonNull(userInformation.getBirthday())) {
                state |= COMPLETE_BIRTHDAY;
            }
            if (StringUtils.isNotBlank(userInformation.getPersonalProfile())) {
                state |= COMPLETE_PERSONAL_PROFILE;
            }
        }
        // The hometown counts only when the location row exists and hometownCode is not blank; the
        // current location code plays no part.
        if (Objects.nonNull(userLocation) && StringUtils.isNotBlank(userLocation.getHometownCode())) {
            state |= COMPLETE_HOMETOWN;
        }
        // The mask is only returned; this method does not save it.
        return state;
    }

    @Override
    public Boolean getCompleteInformationWindow(Long userId) {
        // 资料未完善时弹窗
        UserInformationEntity information = userInformationService.getUserInformationByUserId(userId);
        // True means prompt: it is returned when the information row or its state is missing, or
        // when the state differs from 63. For example, state 11 gives true and 63 gives false.
        return Objects.isNull(information) || Objects.isNull(information.getInfoCompleteState())
                || information.getInfoCompleteState() != COMPLETE_ALL;
    }

    @Override
    public UserAccountMaterialGuideDTO getAccountMaterialGuide(Long userId) {
        UserInfoEntity userInfo = userInfoService.selectUserById(userId);
        // A missing user row gives null rather than a DTO with every flag set.
        if (Objects.isNull(userInfo)) {
            return null;
        }
        UserInformationEntity information = userInformationService.getUserInformationByUserId(userId);
        UserAccountMaterialGuideDTO dto = new UserAccountMaterialGuideDTO();
        // Each flag is true when its field is blank; a missing information row counts as an empty
        // profile, so personalProfileGuide is then true.
        dto.setHeadImgGuide(StringUtils.isBlank(userInfo.getHeadImg()));
        dto.setNicknameGuide(StringUtils.isBlank(userInfo.getNickname()));
        dto.setPersonalProfileGuide(Objects.isNull(information) || StringUtils.isBlank(information.getPersonalProfile()));
        return dto;
    }

    private Message updateUserInfo(Long userId, UserInfoEntity update) {
        // Sets the primary key from the userId argument, so the update names that user's row.
        update.setId(userId);
        return Message.build(userInfoService.updateUserInfo(update));
    }

    private Message updateUserInformation(Long userId, UserInformationEntity update) {
        // Matches by the userId column, not the entity id, so callers' update entities need no id.
        LambdaQueryWrapper<UserInformationEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(UserInformationEntity::getUserId, userId);
        int rows = userInformationMapper.update(update, queryWrapper);
        // The cache is cleared whatever the row count, including 0 when the user has no
        // information row.
        userInfoCacheService.clearUserCache(userId);
        return Message.build(rows);
    }
}

/*
 * Links a user account to a WeChat identity, stored as grant records, and reports bind status and
 * reward amounts. userBindWx holds a per-user distributed lock while it checks that neither the
 * user nor the unionId is already bound. It then inserts the grant record, rewrites the user's
 * profile from the WeChat data and announces the change. Finally it either runs the reward handler
 * or calls the older integration bind, depending on client version. The lookup methods read only
 * rows with deleted = 0 and, where several match, take the newest by createTime.
 */
package com.zennerix.egg.user.info.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.zennerix.egg.user.constant.BaseDistributeKeyConstant;
import com.zennerix.egg.user.constant.UserBizConfigProperties;
import com.zennerix.egg.user.convert.EggSixParamConverter;
import com.zennerix.egg.user.info.UserExtendService;
import com.zennerix.egg.user.info.UserInfoCacheService;
import com.zennerix.egg.user.info.UserInfoService;
import com.zennerix.egg.user.info.UserWechatGrantService;
import com.zennerix.egg.user.info.msg.UserInfoChangeSender;
import com.zennerix.egg.user.integration.EggSixEnjoyIntegrationService;
import com.zennerix.egg.user.integration.SixEnjoyUserIntegrationService;
import com.zennerix.egg.user.mapper.UserGrantWechatAppMapper;
import com.zennerix.egg.user.model.bo.UserCacheInfoBO;
import com.zennerix.egg.user.model.bo.UserWechatBindBO;
import com.zennerix.egg.user.model.dto.info.UserBindWxDTO;
import com.zennerix.egg.user.model.entity.UserGrantWechatAppEntity;
import com.zennerix.egg.user.model.entity.UserInfoEntity;
import com.zennerix.egg.user.model.param.UserBindWxParam;
import com.zennerix.egg.user.reward.UserRewardService;
import com.zennerix.newidea.component.JSON;
import com.zennerix.newidea.component.bo.Message;
import com.zennerix.newidea.component.redis.DistributedLock;
import com.zennerix.newidea.component.tools.StringUtils;
import com.zennerix.newidea.component.uuid.config.SequenceHolder;
import com.zennerix.sync.facade.dto.UserRewardDTO;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 管理用户微信授权 服务实现类
 * </p>
 *
 */
@Slf4j
@Service
@AllArgsConstructor
public class UserWechatGrantServiceImpl implements UserWechatGrantService {

    private final UserGrantWechatAppMapper userGrantWechatAppMapper;
    /**
     * Guards userBindWx with one lock per user id, so that repeated submissions for the same user
     * cannot bind twice concurrently.
     */
    private final DistributedLock distributedLock;
    private final UserInfoService userInfoService;
    private final UserInfoCacheService userInfoCacheService;
    private final UserInfoChangeSender userInfoChangeSender;
    private final UserExtendService userExtendService;
    private final EggSixEnjoyIntegrationService eggSixEnjoyIntegrationService;
    /**
     * Supplies the reward state (register and WeChat reward flags) used both when granting rewards
     * and when reporting how many to show.
     */
    private final SixEnjoyUserIntegrationService enjoyUserIntegrationService;
    /**
     * Holds the two reward amounts reported by getUserHasBindWx: the combined register-plus-WeChat
     * amount and the WeChat-only amount.
     */
    private final UserBizConfigProperties userBizConfigProperties;
    private final UserRewardService userRewardService;

    @Override
    public Optional<UserGrantWechatAppEntity> userInfoUnionIdExist(String unionId) {
        // Sorting descending on createTime makes get(0) the most recent live grant when one
        // unionId has several rows.
        LambdaQueryWrapper<UserGrantWechatAppEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(UserGrantWechatAppEntity::getUnionId, unionId);
        queryWrapper.eq(UserGrantWechatAppEntity::getDeleted, 0);
        queryWrapper.orderByDesc(UserGrantWechatAppEntity::getCreateTime);
        List<UserGrantWechatAppEntity> userGrantWechatAppEntity = userGrantWechatAppMapper.selectList(queryWrapper);
        if (CollectionUtil.isNotEmpty(userGrantWechatAppEntity)) {
            return Optional.of(userGrantWechatAppEntity.get(0));
        }
        return Optional.empty();
    }

    @Override
    public UserGrantWechatAppEntity getUserWxInfoByUserId(Long userId) {
        LambdaQueryWrapper<UserGrantWechatAppEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(UserGrantWechatAppEntity::getUserId, userId);
        queryWrapper.eq(UserGrantWechatAppEntity::getDeleted, 0);
        queryWrapper.orderByDesc(UserGrantWechatAppEntity::getCreateTime);
        // Returns null rather than an empty Optional when nothing matches, so callers must
        // null-check.
        List<UserGrantWechatAppEntity> userGrantWechatAppEntity = userGrantWechatAppMapper.selectList(queryWrapper);
        if (CollectionUtil.isNotEmpty(userGrantWechatAppEntity)) {
            return userGrantWechatAppEntity.get(0);
        }
        return null;
    }

    @Override
    public int updateWechatGrantBindUserId(Long userId, String unionId) {
        // The filter is on unionId alone, so every row carrying that unionId gets the new userId,
        // deleted or not; the return value is the affected row count.
        LambdaQueryWrapper<UserGrantWechatAppEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(UserGrantWechatAppEntity::getUnionId, unionId);
        UserGrantWechatAppEntity updateEntity = new UserGrantWechatAppEntity();
        updateEntity.setUserId(userId);
        return userGrantWechatAppMapper.update(updateEntity, queryWrapper);
    }

    @SuppressWarnings({"AlibabaLowerCamelCaseVariableNaming"})
    @Override
    public Message userBindWx(UserBindWxParam userBindWxParam) {
        String resource = buildBindWxUserLockKey(userBindWxParam.getUserId());
        // When the lock is already held, the request is treated as a duplicate click and the
        // caller receives null, not a failure Message.
        if(!distributedLock.lock(resource)){
            log.info("出现重复点击，请求参数：{}", JSON.toJSONString(userBindWxParam));
            return null;
        }

        // Every early return below releases the lock first, so a rejected bind does not block the
        // user's next attempt.
        if (userHasBindWx(userBindWxParam.getUserId())) {
            distributedLock.unlock(resource);
            return Message.build(false, "该用户已经绑定过微信，请勿重复绑定");
        }

        Optional<UserGrantWechatAppEntity> userGrantWechatAppEntity = userInfoUnionIdExist(userBindWxParam.getUnionId());
        if (userGrantWechatAppEntity.isPresent()) {
            UserGrantWechatAppEntity grantWechatAppEntity = userGrantWechatAppEntity.get();
            distributedLock.unlock(resource);
            // A unionId already present means another account holds this WeChat identity, and the
            // message names that account's userId.
            return Message.build(false, "该绑定过微信已绑定" + grantWechatAppEntity.getUserId() + "，请勿重复绑定");
        }

        UserWechatBindBO userWechatBindBO = new UserWechatBindBO();
        BeanUtils.copyProperties(userBindWxParam, userWechatBindBO);
        // The grant record is built before updateUserWxBindRelationInfo replaces headImageUrl on
        // the param, so the record keeps the original WeChat image URL while the user profile gets
        // the uploaded one.
        grantBindWxRecord(userWechatBindBO);
        updateUserWxBindRelationInfo(userBindWxParam);
        //这里发送用户更新消息
        userInfoChangeSender.sendUserChangeMsg(userBindWxParam.getUserId());
        // 新增完成设置
        userExtendService.initComplete(userBindWxParam.getUserId());

        // For example, curVer 2.0.1 or later (as judged by isGrateOrEqualThan) goes to the reward
        // handler, while an earlier version is forwarded to eggSixEnjoyIntegrationService.bind.
        if (StringUtils.isGrateOrEqualThan(userBindWxParam.getCurVer(), "2.0.1")) {
            userBindWxHandler(userBindWxParam);
        } else {
            eggSixEnjoyIntegrationService.bind(EggSixParamConverter.convert(userBindWxParam));
        }
        distributedLock.unlock(resource);
        return Message.build(true);
    }

    /**
     * 用户绑微信处理，2.0.1起
     *
     * @param userBindWxParam 入参
     */
    @Override
    public void userBindWxHandler(UserBindWxParam userBindWxParam) {
        // Phone is optional on input; when absent it is filled from the user cache so the reward
        // lookup below has it.
        if (userBindWxParam.getPhone() == null) {
            UserCacheInfoBO load = userInfoCacheService.load(userBindWxParam.getUserId());
            userBindWxParam.setPhone(load.getPhone());
        }
        //查询用户六享奖励信息
        UserRewardDTO userRewardInfo = enjoyUserIntegrationService.getUserRewardInfo(userBindWxParam.getUserId(), userBindWxParam.getPhone(), userBindWxParam.getDevcId());
        // No reward info means the user could not be found in the reward service, so nothing is
        // granted and the call ends quietly with only an error log.
        if (userRewardInfo == null) {
            log.error("获取用户信息失败，请检验用户在六享是否存在：{}", userBindWxParam.getUserId());
            return;
        }

        // Rewards are skipped only when both flags are TRUE; for example, registerReward TRUE with
        // wxReward FALSE (or null) still reaches sendUserBindWxReward.
        if (Objects.equals(userRewardInfo.getRegisterReward(), Boolean.TRUE) && Objects.equals(userRewardInfo.getWxReward(), Boolean.TRUE)) {
            log.debug("用户已发放过奖励：userBindWxParam：{},userRewardInfo:{}", JSON.toJSONString(userBindWxParam), JSON.toJSONString(userRewardInfo));
            return;
        }

        userRewardService.sendUserBindWxReward(userBindWxParam, userRewardInfo);
    }

    private void updateUserWxBindRelationInfo(UserBindWxParam userBindWxParam) {
        UserInfoEntity updateUserInfo = new UserInfoEntity();
        //更新用户头像
        String newHeadImg = userExtendService.uploadWechatImage(userBindWxParam.getHeadImageUrl(), userBindWxParam.getUserId());
        userBindWxParam.setHeadImageUrl(newHeadImg);

        // Only id, head image, nickname and sex are set on a fresh entity, so updateUserInfo
        // receives just these profile fields.
        updateUserInfo.setId(userBindWxParam.getUserId());
        updateUserInfo.setHeadImg(newHeadImg);
        updateUserInfo.setNickname(userBindWxParam.getNickName());
        updateUserInfo.setSex(userBindWxParam.getSex());
        userInfoService.updateUserInfo(updateUserInfo);
    }

    @Override
    public Boolean userHasBindWx(Long userId) {
        LambdaQueryWrapper<UserGrantWechatAppEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(UserGrantWechatAppEntity::getUserId, userId);
        queryWrapper.eq(UserGrantWechatAppEntity::getDeleted, 0);
        // Any non-deleted row for the user counts as bound, however many there are.
        List<UserGrantWechatAppEntity> grantWechatAppEntityList = userGrantWechatAppMapper.selectList(queryWrapper);
        return !CollectionUtils.isEmpty(grantWechatAppEntityList);
    }

    @Override
    public Boolean grantBindWxRecord(UserWechatBindBO userWechatBindBO) {
        UserGrantWechatAppEntity entity = new UserGrantWechatAppEntity();
        // The id comes from SequenceHolder and createTime is set to now; the method returns true
        // when the insert reports at least one affected row.
        entity.setId(SequenceHolder.nextLongId());
        entity.setCountry(userWechatBindBO.getCountry());
        entity.setProvince(userWechatBindBO.getProvince());
        entity.setCity(userWechatBindBO.getCity());
        entity.setNickName(userWechatBindBO.getNickName());
        entity.setHeadImg(userWechatBindBO.getHeadImageUrl());
        entity.setOpenId(userWechatBindBO.getOpenId());
        entity.setUnionId(userWechatBindBO.getUnionId());
        entity.setSex(userWechatBindBO.getSex());
        entity.setUserId(userWechatBindBO.getUserId());
        entity.setCreateTime(new Date());
        return userGrantWechatAppMapper.insert(entity) > 0;
    }

    private String buildBindWxUserLockKey(Long userId) {
        // The key combines the bind-lock prefix with the user id, so different users can bind at
        // the same time.
        return BaseDistributeKeyConstant.USER_BIND_WX_LOCK_KEY.copy().appendKey(userId).gen();
    }

    /**
     * 获取用户绑定微信状态
     *
     * @param userId userId
     * @param devcId devcId
     * @return UserBindWxDTO
     */
    @Override
    public UserBindWxDTO getUserHasBindWx(Long userId, Long devcId) {
        // Without a user id the caller is treated as not registered, so the larger combined
        // register-and-WeChat reward amount is shown.
        if (Objects.isNull(userId)) {
            return UserBindWxDTO.builder()
                    .isBind(false)
                    .foodsNum(userBizConfigProperties.getRegisterWxAndReward())
                    .build();
        }

        Boolean userHasBindWx = userHasBindWx(userId);
        // A bound user gets isBind true with no foodsNum set.
        if (userHasBindWx) {
            return UserBindWxDTO.builder()
                    .isBind(true)
                    .build();
        } else {
            // Phone is passed as null here. If registerReward is TRUE, only the WeChat bind reward
            // remains, so wxBindReward is shown. A null result or any other flag value shows
            // registerWxAndReward instead.
            UserRewardDTO userRewardInfo = enjoyUserIntegrationService.getUserRewardInfo(userId, null, devcId);
            return UserBindWxDTO.builder()
                    .foodsNum(userRewardInfo != null && Boolean.TRUE.equals(userRewardInfo.getRegisterReward()) ? userBizConfigProperties.getWxBindReward() : userBizConfigProperties.getRegisterWxAndReward())
                    .isBind(false)
                    .build();
        }
    }

}

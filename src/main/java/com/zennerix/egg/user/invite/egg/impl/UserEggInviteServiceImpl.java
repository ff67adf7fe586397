/*
 * Stores and queries invite relationships, in which a row's userId is the invited user and
 * inviteUserId is the inviter. It also handles temporary binds keyed by unionId, friend
 * applications and foods contributed by friends. Friend applications live in a Redis set per
 * target user: sendFriendApply adds the applicant to the target's set, and adoptFriendApply
 * removes it and writes a relationship with the target as inviter. Both paths therefore end in the
 * same table that checkIsFriend and the lookups read. Temporary binds sit in a separate table
 * until they are deleted by unionId or by age.
 */
package com.zennerix.egg.user.invite.egg.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.fasterxml.jackson.core.type.TypeReference;
import com.zennerix.component.mybatis.dto.PlusPageModelDTO;
import com.zennerix.egg.user.constant.RedisConfig;
import com.zennerix.egg.user.integration.sync.SixEnjoyUserAccountIntegrationService;
import com.zennerix.egg.user.invite.egg.UserEggInviteService;
import com.zennerix.egg.user.mapper.EggInviteMapper;
import com.zennerix.egg.user.mapper.TempInviteBindMapper;
import com.zennerix.egg.user.model.dto.invite.RollBarrageDTO;
import com.zennerix.egg.user.model.dto.invite.egg.InviteUserListDTO;
import com.zennerix.egg.user.model.entity.EggInviteEntity;
import com.zennerix.egg.user.model.entity.TempInviteBindEntity;
import com.zennerix.egg.user.model.param.invite.ApplyFriendParam;
import com.zennerix.egg.user.model.param.invite.CheckBindParam;
import com.zennerix.egg.user.model.param.invite.InviteBindParam;
import com.zennerix.egg.user.model.param.invite.egg.InvitePageParam;
import com.zennerix.newidea.component.bo.Message;
import com.zennerix.newidea.component.dto.IPageModel;
import com.zennerix.newidea.component.redis.RedisSetAdapter;
import com.zennerix.newidea.component.redis.RedisStringAdapter;
import com.zennerix.newidea.component.uuid.config.SequenceHolder;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 蛋蛋佳邀请: 邀请关系(同学即邀请关系的双方)、临时邀请、好友贡献粮食和邀请弹幕
 */
@Service
public class UserEggInviteServiceImpl implements UserEggInviteService {

    private final EggInviteMapper eggInviteMapper;

    private final TempInviteBindMapper tempInviteBindMapper;

    private final RedisStringAdapter redisStringAdapter;

    private final RedisSetAdapter redisSetAdapter;

    private final SixEnjoyUserAccountIntegrationService sixEnjoyUserAccountIntegrationService;

    public UserEggInviteServiceImpl(EggInviteMapper eggInviteMapper, TempInviteBindMapper tempInviteBindMapper,
                                    RedisStringAdapter redisStringAdapter, RedisSetAdapter redisSetAdapter,
                                    SixEnjoyUserAccountIntegrationService sixEnjoyUserAccountIntegrationService) {
        this.eggInviteMapper = eggInviteMapper;
        this.tempInviteBindMapper = tempInviteBindMapper;
        this.redisStringAdapter = redisStringAdapter;
        this.redisSetAdapter = redisSetAdapter;
        this.sixEnjoyUserAccountIntegrationService = sixEnjoyUserAccountIntegrationService;
    }

    @Override
    public IPageModel<InviteUserListDTO> inviteList(InvitePageParam pageParam) {
        // Page number and size come straight from the param. The mapper fills the page, and
        // PlusPageModelDTO wraps it.
        Page<InviteUserListDTO> page = new Page<>(pageParam.getPageNum(), pageParam.getPageSize());
        return PlusPageModelDTO.build(eggInviteMapper.queryInviteList(page, pageParam.getUserId()));
    }

    @Override
    public void insertInviteInfo(EggInviteEntity inviteEntity) {
        eggInviteMapper.insert(inviteEntity);
    }

    @Override
    public Long getInviteUserId(Long userId) {
        EggInviteEntity invite = getInviteUserIdByBeUser(userId);
        // Returns null when the user has no relationship, otherwise the inviter of the earliest
        // one.
        return null == invite ? null : invite.getInviteUserId();
    }

    @Override
    public int countInviteUser(Long userId) {
        // Counts the rows in which this user is the inviter. The Long count from the mapper is
        // narrowed to int.
        return eggInviteMapper.selectCount(Wrappers.<EggInviteEntity>lambdaQuery().eq(EggInviteEntity::getInviteUserId, userId)).intValue();
    }

    @Override
    public List<String> getUserInviteHeadImgList(Long userId) {
        return eggInviteMapper.getInviteHeadImgList(userId);
    }

    /**
     * 读取邀请弹幕(由抽奖的弹幕任务每天重新生成), 还未生成时为空
     */
    @Override
    public List<RollBarrageDTO> getRollBarrage() {
        List<RollBarrageDTO> barrage = redisStringAdapter.get(RedisConfig.INVITE_USER_ROLL_BARRAGE, new TypeReference<List<RollBarrageDTO>>() {
        });
        // A missing key yields an empty, immutable list rather than null, so callers can iterate
        // without a null check.
        return null == barrage ? Collections.emptyList() : barrage;
    }

    /**
     * 同一个unionId只保留最先的临时邀请
     */
    @Override
    public Boolean tempBindInvite(InviteBindParam param) {
        // The check runs before the insert: if a bind already exists for the unionId, the call
        // returns false and the older inviter is kept.
        if (null != getUserTempBindInvite(param.getUnionId())) {
            return false;
        }
        TempInviteBindEntity bind = new TempInviteBindEntity();
        bind.setId(SequenceHolder.nextLongId());
        bind.setUnionId(param.getUnionId());
        bind.setInviteUserId(param.getInviteUserId());
        bind.setCreateTime(new Date());
        // True only when the insert reports at least one affected row.
        return tempInviteBindMapper.insert(bind) > 0;
    }

    @Override
    public TempInviteBindEntity getUserTempBindInvite(String unionId) {
        // Orders by createTime ascending and appends a raw LIMIT 1, so when a unionId has several
        // rows the oldest is returned. Returns null when there are none.
        return tempInviteBindMapper.selectOne(Wrappers.<TempInviteBindEntity>lambdaQuery()
                .eq(TempInviteBindEntity::getUnionId, unionId).orderByAsc(TempInviteBindEntity::getCreateTime).last("LIMIT 1"));
    }

    @Override
    public void delInviteBindByUnionId(String unionId) {
        tempInviteBindMapper.delete(Wrappers.<TempInviteBindEntity>lambdaQuery().eq(TempInviteBindEntity::getUnionId, unionId));
    }

    /**
     * 删除在date之前建立的临时邀请
     */
    @Override
    public void delInviteBindByDate(Date date) {
        // Uses a strict less-than, so a bind created exactly at date is kept.
        tempInviteBindMapper.delete(Wrappers.<TempInviteBindEntity>lambdaQuery().lt(TempInviteBindEntity::getCreateTime, date));
    }

    @Override
    public Integer getReceiveContributeFoods(Long userId) {
        return eggInviteMapper.sumWaitReceiveFoods(userId);
    }

    /**
     * 待领取的好友贡献加到用户的粮食里, 加成功后清零
     */
    @Override
    public Boolean receiveFoods(Long userId) {
        int foods = eggInviteMapper.sumWaitReceiveFoods(userId);
        // Nothing is credited when the sum is zero or negative. Only Boolean.TRUE from addFoodsNum
        // counts as success; a null or false result returns false.
        if (foods <= 0 || !Boolean.TRUE.equals(sixEnjoyUserAccountIntegrationService.addFoodsNum(userId, foods, "领取好友贡献"))) {
            return false;
        }
        // Clearing happens only after the credit succeeds, so a failed credit leaves the foods
        // pending for a later call.
        eggInviteMapper.clearWaitReceiveFoods(userId);
        return true;
    }

    @Override
    public void delInviteInfoByUserId(Long userId) {
        // Removes every relationship row in which this user is the invited party, whoever the
        // inviter is.
        eggInviteMapper.delete(byInvitedUser(userId));
    }

    /**
     * 最先建立的邀请关系的邀请人
     */
    @Override
    public EggInviteEntity getInviteUserIdByBeUser(Long userId) {
        // When the invited user has several rows, the oldest by createTime is returned. Returns
        // null when there are none.
        return eggInviteMapper.selectOne(byInvitedUser(userId).orderByAsc(EggInviteEntity::getCreateTime).last("LIMIT 1"));
    }

    /**
     * 申请人在当前用户的同学申请里时, 建立申请人被当前用户邀请的关系
     */
    @Override
    public Message adoptFriendApply(ApplyFriendParam param) {
        // The remove count doubles as the existence check: 0 means the applicant was not in this
        // user's pending set. Because the entry is removed before the insert, adopting the same
        // application twice fails the second time.
        if (redisSetAdapter.remove(RedisConfig.USER_FRIEND_APPLY.copy().appendKey(param.getUserId()), param.getApplyUserId()) == 0) {
            return Message.build(false, "同学申请不存在");
        }
        EggInviteEntity invite = new EggInviteEntity();
        invite.setId(SequenceHolder.nextLongId());
        // The applicant becomes the invited user and the current user becomes the inviter.
        invite.setUserId(param.getApplyUserId());
        invite.setInviteUserId(param.getUserId());
        invite.setCreateTime(new Date());
        insertInviteInfo(invite);
        return Message.build(true);
    }

    /**
     * 向农场用户发出同学申请, 已是同学时不再申请
     */
    @Override
    public Message sendFriendApply(CheckBindParam param) {
        if (checkIsFriend(param)) {
            return Message.build(false, "你们已经是同学了");
        }
        // The applicant's id goes into the farm user's set, so a repeated application is stored
        // only once.
        redisSetAdapter.add(RedisConfig.USER_FRIEND_APPLY.copy().appendKey(param.getFarmUserId()), param.getUserId());
        return Message.build(true);
    }

    /**
     * 两人之间有任一方向的邀请关系即为同学
     */
    @Override
    public Boolean checkIsFriend(CheckBindParam param) {
        // Matches either direction. For example, with userId 1 and farmUserId 2, a row with userId
        // 2 and inviteUserId 1 satisfies the second branch.
        return eggInviteMapper.selectCount(Wrappers.<EggInviteEntity>lambdaQuery()
                .and(w -> w.eq(EggInviteEntity::getUserId, param.getUserId()).eq(EggInviteEntity::getInviteUserId, param.getFarmUserId()))
                .or(w -> w.eq(EggInviteEntity::getUserId, param.getFarmUserId()).eq(EggInviteEntity::getInviteUserId, param.getUserId()))) > 0;
    }

    /**
     * Builds a fresh wrapper on each call, so the ordering and limit that getInviteUserIdByBeUser
     * adds never reach the delete.
     */
    private LambdaQueryWrapper<EggInviteEntity> byInvitedUser(Long userId) {
        return Wrappers.<EggInviteEntity>lambdaQuery().eq(EggInviteEntity::getUserId, userId);
    }
}

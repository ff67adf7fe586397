/*
 * Base of the medal counter strategies: each subclass names the counter type it handles and
 * processes its messages, and all share one grant step. That step checks the user's medal
 * relations, inserts a relation row with a generated id, then queues a pop-up for the same medal
 * and time.
 */
package com.zennerix.egg.user.medal.strategy;

import com.zennerix.egg.user.mapper.medal.UserMedalRelationInfoMapper;
import com.zennerix.egg.user.medal.cache.AchievementMedalCacheManager;
import com.zennerix.egg.user.medal.cache.UserMedalPopCacheManager;
import com.zennerix.egg.user.model.dto.medal.UserMedalCounterDTO;
import com.zennerix.egg.user.model.entity.medal.UserMedalInfoEntity;
import com.zennerix.egg.user.model.entity.medal.UserMedalRelationInfoEntity;
import com.zennerix.newidea.component.uuid.SequenceCreater;

import java.util.Date;

import javax.annotation.Resource;

/**
 * 勋章计数处理策略，按counterType选择
 */
public abstract class AbstractMedalCounterStrategy {

    /**
     * Protected so subclasses can read medal lists for their type; the other collaborators are
     * private and used only by grantAchievementMedal.
     */
    @Resource
    protected AchievementMedalCacheManager achievementMedalCacheManager;

    @Resource
    private UserMedalRelationInfoMapper userMedalRelationInfoMapper;

    @Resource
    private UserMedalPopCacheManager userMedalPopCacheManager;

    @Resource
    private SequenceCreater sequenceCreater;

    /**
     * 处理一条计数变更消息
     */
    public abstract void handleCounterData(UserMedalCounterDTO userMedalCounterDTO);

    /**
     * 处理的计数类型，参照UserMedalCounterTypeEnum
     */
    public abstract String counterType();

    /**
     * 发放成就勋章: a medal the user already owns is left alone; a new one is recorded and queued
     * as the user's medal pop-up.
     */
    protected void grantAchievementMedal(Long userId, UserMedalInfoEntity medal) {
        // An existing relation ends the call, so a repeated message for an owned medal adds no
        // second row and no second pop-up.
        if (userMedalRelationInfoMapper.getByUserIdAndMedalId(userId, medal.getId()) != null) {
            return;
        }
        UserMedalRelationInfoEntity relation = new UserMedalRelationInfoEntity();
        relation.setId(sequenceCreater.nextLongId());
        relation.setUserId(userId);
        relation.setMedalId(medal.getId());
        relation.setMedalParentId(medal.getParentId());
        relation.setCreateTime(new Date());
        userMedalRelationInfoMapper.insertSelective(relation);
        // Runs after the insert and reuses the row's createTime, so the pop-up's grant date
        // matches the stored relation and a failed insert queues nothing.
        userMedalPopCacheManager.addUserMedalPop(userId, medal, relation.getCreateTime());
    }
}

/*
 * Handles an invited user's activation and builds invite titles, passing both to the processor
 * that InviteTypeProcessorManager returns for the invite type. execAsyncActiveInvite makes sure an
 * invite record exists, then loads the record for the given pair. It fills an
 * InviteProcessorContext from the param and the user data and hands it to afterInvited. The title
 * methods ask the same processor to decorate the title, and the level-two variant prefixes the
 * direct inviter's nickname.
 */
package com.zennerix.egg.user.invite.impl;

import com.zennerix.egg.user.info.UserInfoService;
import com.zennerix.egg.user.invite.InviteProcessService;
import com.zennerix.egg.user.invite.InviteProcessorContext;
import com.zennerix.egg.user.invite.InviteRecordService;
import com.zennerix.egg.user.invite.InviteTypeProcessorManager;
import com.zennerix.egg.user.model.dto.UserInfoDTO;
import com.zennerix.egg.user.model.entity.UserInfoEntity;
import com.zennerix.egg.user.model.param.InviteProcessParam;
import com.zennerix.egg.user.model.vo.InviteRecord;
import com.zennerix.egg.user.model.vo.UserInviteHistoryBean;
import com.zennerix.newidea.component.bo.Message;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

/**
 * 被邀请人激活后的邀请处理, 按邀请类型交给对应的处理器
 */
@Service
public class InviteProcessServiceImpl implements InviteProcessService {

    private static final Logger log = LoggerFactory.getLogger(InviteProcessServiceImpl.class);

    private final InviteRecordService inviteRecordService;

    private final InviteTypeProcessorManager inviteTypeProcessorManager;

    private final UserInfoService userInfoService;

    public InviteProcessServiceImpl(InviteRecordService inviteRecordService,
                                    InviteTypeProcessorManager inviteTypeProcessorManager,
                                    UserInfoService userInfoService) {
        this.inviteRecordService = inviteRecordService;
        this.inviteTypeProcessorManager = inviteTypeProcessorManager;
        this.userInfoService = userInfoService;
    }

    /**
     * 没有邀请记录的被邀请人按正常流程转为绑定状态, 再执行其邀请类型的处理
     */
    @Async
    @Override
    public void execAsyncActiveInvite(InviteProcessParam param) {
        // Both ids are required; without either the method returns silently. Because it is
        // asynchronous, the caller gets no result in either case.
        if (null == param.getInviteUserId() || null == param.getUserId()) {
            return;
        }
        // A normal record is inserted only when the invited user has no effective record yet, so
        // an existing association is kept.
        if (!inviteRecordService.checkIsAssociation(param.getUserId())) {
            inviteRecordService.insertNormal(param.getInviteUserId(), param.getUserId());
        }
        InviteRecord record = inviteRecordService.getInviteRecordByInvitedUser(param.getInviteUserId(), param.getUserId());
        // Null means the existing record belongs to another inviter, so this inviter's activation
        // is ignored.
        if (null == record) {
            log.info("被邀请人[{}]已关联其他邀请人，不处理邀请人[{}]的邀请", param.getUserId(), param.getInviteUserId());
            return;
        }
        InviteProcessorContext context = new InviteProcessorContext();
        context.setRecord(record);
        // The invited user is null in the context when the user row is not found.
        context.setInvitedUser(toUserInfo(userInfoService.selectUserById(param.getUserId())));
        context.setBasicParam(param.getBasicParam());
        context.setEffective(param.isEffective());
        context.setInviteUserId(param.getInviteUserId());
        context.setInviteUserName(nickname(param.getInviteUserId()));
        context.setInvitedEquipment(param.getEquipmentNum());
        context.setLoginIp(param.getLoginIp());
        // The record's type selects the processor. The result is only logged, not returned.
        Message result = inviteTypeProcessorManager.obtain(record.getType()).afterInvited(context);
        log.info("被邀请人[{}]激活后的邀请处理结果:{}", param.getUserId(), result.isSuccess());
    }

    @Override
    public String getFinalInviteTitle(UserInviteHistoryBean inviteHistory) {
        return inviteTypeProcessorManager.obtain(inviteHistory.getInviteType()).decorateTitle(inviteHistory);
    }

    /**
     * 二级邀请的描述前加上直接邀请人的昵称; 邀请人就是inviteKingId时与一级邀请相同
     */
    @Override
    public String getLevelTwoFinalInviteTitle(Long inviteKingId, UserInviteHistoryBean inviteHistory) {
        String title = getFinalInviteTitle(inviteHistory);
        if (Objects.equals(inviteKingId, inviteHistory.getUserId())) {
            return title;
        }
        // For example, with nickname "Amy" and decorated title "T", the result is "AmyT". If the
        // user or nickname is missing, the plain title is returned.
        String nickname = nickname(inviteHistory.getUserId());
        return null == nickname ? title : nickname + title;
    }

    /**
     * Returns null when the user is not found, which callers treat as having no nickname.
     */
    private String nickname(Long userId) {
        UserInfoEntity user = userInfoService.selectUserById(userId);
        return null == user ? null : user.getNickname();
    }

    private UserInfoDTO toUserInfo(UserInfoEntity entity) {
        if (null == entity) {
            return null;
        }
        UserInfoDTO userInfo = new UserInfoDTO();
        // Copies properties with matching names and compatible types. Any others keep their
        // defaults.
        BeanUtils.copyProperties(entity, userInfo);
        return userInfo;
    }
}

/*
 * Binds an invited user to an inviter in the egg invite table, then runs a follow-up hook chosen
 * by the invited user's state. Subclasses supply preInvoke and getBindMethod and may override the
 * two after hooks, which by default just report success. doBindInvite calls preInvoke first,
 * checks for an earlier binding, inserts a new relationship row, reloads the user and then picks
 * afterInviteNormal or afterInviteNotActive.
 */
package com.zennerix.egg.user.invite.bind;

import com.zennerix.egg.user.constant.UserStateEnum;
import com.zennerix.egg.user.enums.InviteBindMethodEnum;
import com.zennerix.egg.user.info.UserInfoService;
import com.zennerix.egg.user.invite.egg.UserEggInviteService;
import com.zennerix.egg.user.model.dto.UserInviteBindDTO;
import com.zennerix.egg.user.model.entity.EggInviteEntity;
import com.zennerix.egg.user.model.entity.UserInfoEntity;
import com.zennerix.egg.user.model.vo.UserInviteHistoryBean;
import com.zennerix.newidea.component.bo.Message;
import com.zennerix.newidea.component.uuid.config.SequenceHolder;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 邀请绑定的流程: 绑定方式的前置处理, 绑定邀请关系, 再按被邀请人是否已激活执行对应的后置处理
 */
public abstract class AbstractBindInviteStrategy {

    private static final Logger log = LoggerFactory.getLogger(AbstractBindInviteStrategy.class);

    @Autowired
    private UserEggInviteService userEggInviteService;

    @Autowired
    private UserInfoService userInfoService;

    /**
     * 绑定邀请关系; 前置处理返回成功时由绑定方式自行完成, 不再绑定
     *
     * @return 绑定关系, 未绑定时为null
     */
    public UserInviteHistoryBean doBindInvite(UserInviteBindDTO userInviteBindDTO) {
        // preInvoke runs before the null checks, so a subclass sees the DTO even when an id is
        // missing. Only a failed pre-step lets the binding go ahead.
        if (preInvoke(userInviteBindDTO).isSuccess()
                || null == userInviteBindDTO.getInviteUserId() || null == userInviteBindDTO.getUserId()) {
            return null;
        }
        // The earliest existing relationship wins. When one exists, the method returns that pair,
        // with the stored inviter rather than the requested one, and inserts nothing.
        EggInviteEntity bound = userEggInviteService.getInviteUserIdByBeUser(userInviteBindDTO.getUserId());
        if (null != bound) {
            log.info("用户[{}]已绑定邀请人[{}]", userInviteBindDTO.getUserId(), bound.getInviteUserId());
            return toHistory(bound.getInviteUserId(), userInviteBindDTO.getUserId());
        }
        EggInviteEntity invite = new EggInviteEntity();
        invite.setId(SequenceHolder.nextLongId());
        invite.setUserId(userInviteBindDTO.getUserId());
        invite.setInviteUserId(userInviteBindDTO.getInviteUserId());
        invite.setCreateTime(new Date());
        userEggInviteService.insertInviteInfo(invite);

        UserInfoEntity user = userInfoService.selectUserById(userInviteBindDTO.getUserId());
        // The user counts as active only if the row is found and its state equals the ENABLE code.
        // A missing user row goes to afterInviteNotActive.
        Message after = null != user && Integer.valueOf(UserStateEnum.ENABLE.getCode()).equals(user.getState())
                ? afterInviteNormal(userInviteBindDTO) : afterInviteNotActive(userInviteBindDTO);
        log.info("[{}]绑定邀请关系[{}]->[{}], 后置处理结果:{}", getBindMethod(), userInviteBindDTO.getInviteUserId(),
                userInviteBindDTO.getUserId(), after.isSuccess());
        return toHistory(userInviteBindDTO.getInviteUserId(), userInviteBindDTO.getUserId());
    }

    /**
     * The bean stores the inviter in userId and the invited user in invitedUserId.
     */
    private UserInviteHistoryBean toHistory(Long inviteUserId, Long invitedUserId) {
        UserInviteHistoryBean history = new UserInviteHistoryBean();
        history.setUserId(inviteUserId);
        history.setInvitedUserId(invitedUserId);
        return history;
    }

    /**
     * 绑定前的处理
     */
    protected abstract Message preInvoke(UserInviteBindDTO userInviteBindDTO);

    /**
     * 被邀请人已激活时, 绑定之后的处理
     */
    protected Message afterInviteNormal(UserInviteBindDTO userInviteBindDTO) {
        return Message.build(true);
    }

    /**
     * 被邀请人未激活时, 绑定之后的处理
     */
    protected Message afterInviteNotActive(UserInviteBindDTO userInviteBindDTO) {
        return Message.build(true);
    }

    protected abstract InviteBindMethodEnum getBindMethod();
}

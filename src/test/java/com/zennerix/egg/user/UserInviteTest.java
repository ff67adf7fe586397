/*
 * Covers invite records and their cash bounty, binding an invited user to an inviter, and the
 * asynchronous step after an invited user becomes active. Every user is inserted by user at
 * inviter plus an offset from 1 to 9, so cleanUp can delete them all with one BETWEEN range.
 * cleanUp also removes the inviter's invite records and egg-invite rows. cashRecord creates a
 * record, sets its cash and then moves it to a state and status. The bounty and pay-promote
 * summaries are checked against those amounts.
 */
package com.zennerix.egg.user;

import static org.assertj.core.api.Assertions.assertThat;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.time.DateUtils;
import org.awaitility.Awaitility;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import com.zennerix.egg.user.constant.RedisConfig;
import com.zennerix.egg.user.enums.InviteBindMethodEnum;
import com.zennerix.egg.user.enums.InviteRecordStateEnum;
import com.zennerix.egg.user.enums.InviteRecordStatusEnum;
import com.zennerix.egg.user.invite.InviteProcessService;
import com.zennerix.egg.user.invite.InviteRecordService;
import com.zennerix.egg.user.invite.bind.BindInviteManager;
import com.zennerix.egg.user.invite.egg.UserEggInviteService;
import com.zennerix.egg.user.mapper.UserInfoMapper;
import com.zennerix.egg.user.model.dto.BountyDTO;
import com.zennerix.egg.user.model.dto.InviteRecordDTO;
import com.zennerix.egg.user.model.dto.UserInfoDTO;
import com.zennerix.egg.user.model.dto.UserInviteBindDTO;
import com.zennerix.egg.user.model.dto.UserPayPromoteDTO;
import com.zennerix.egg.user.model.entity.UserInfoEntity;
import com.zennerix.egg.user.model.param.InviteProcessParam;
import com.zennerix.egg.user.model.vo.InviteRecord;
import com.zennerix.egg.user.model.vo.UserInviteHistoryBean;
import com.zennerix.newidea.component.redis.DistributedLock;
import com.zennerix.newidea.component.redis.RedisHashMapAdapter;

/** Invite records and their cash bounty, invite binding and the processing after an invited user becomes active. */
@SpringBootTest(properties = {"dubbo.protocol.port=20991", "dubbo.application.qos-enable=false"})
class UserInviteTest {

    @Autowired
    private InviteRecordService inviteRecordService;

    @Autowired
    private BindInviteManager bindInviteManager;

    @Autowired
    private InviteProcessService inviteProcessService;

    @Autowired
    private UserEggInviteService userEggInviteService;

    @Autowired
    private UserInfoMapper userInfoMapper;

    @Autowired
    private DistributedLock distributedLock;

    @Autowired
    private RedisHashMapAdapter redisHashMapAdapter;

    @Autowired
    private JdbcTemplate jdbc;

    // Invited users, second inviters and unknown ids are all inviter plus a small offset, keeping
    // them inside the range cleanUp deletes.
    private final Long inviter = System.nanoTime();

    @AfterEach
    void cleanUp() {
        jdbc.update("DELETE FROM t_invite_record WHERE user_id = ?", inviter);
        jdbc.update("DELETE FROM t_egg_invite WHERE invite_user_id = ?", inviter);
        jdbc.update("DELETE FROM t_user_info WHERE id BETWEEN ? AND ?", inviter, inviter + 9);
    }

    @Test
    void addsARecordEffectiveADayLaterAndRefusesADuplicateOrAHeldLock() {
        Long invited = user(1, "invited");
        // The third argument becomes the record's type, as the bind test reads back. A positive id
        // means a record was created, and 0 means a refusal.
        Long id = inviteRecordService.addInviteRecord(inviter, invited, "invitenew");
        assertThat(id).isPositive();

        InviteRecord record = inviteRecordService.getInviteRecordByInvitedUser(inviter, invited);
        assertThat(record.getId()).isEqualTo(id);
        assertThat(record.getStatus()).isEqualTo(InviteRecordStatusEnum.VALID.getStatus());
        assertThat(record.getInviteState()).isEqualTo(InviteRecordStateEnum.ACCEPT_INVITE.name());
        assertThat(record.getInvitedUserName()).isEqualTo("invited");
        // The effect time is expected one day after the create time, within 1000 ms.
        assertThat(record.getEffectTime()).isCloseTo(DateUtils.addDays(record.getCreateTime(), 1), 1000);
        assertThat(inviteRecordService.getInviteRecordById(id, inviter).getInvitedUserId()).isEqualTo(invited);
        // A lookup under an id that is not the record's inviter, here inviter + 5, returns null.
        assertThat(inviteRecordService.getInviteRecordById(id, inviter + 5)).isNull();
        assertThat(inviteRecordService.checkIsAssociation(invited)).isTrue();

        // a valid record for the pair exists already
        assertThat(inviteRecordService.addInviteRecord(inviter, invited, "invitenew")).isZero();
        // A null invited id is refused with 0 as well.
        assertThat(inviteRecordService.addInviteRecord(inviter, null, "invitenew")).isZero();

        Long locked = user(2, "locked");
        // The lock is keyed by the invited id in decimal. While it is held, for at most ten
        // seconds, addInviteRecord refuses with 0 and writes nothing, as the checkIsAssociation
        // false at the end shows.
        assertThat(distributedLock.lock(locked.toString(), 10, TimeUnit.SECONDS)).isTrue();
        try {
            assertThat(inviteRecordService.addInviteRecord(inviter, locked, "invitenew")).isZero();
        } finally {
            // Released in finally so that a failed assertion does not leave the key held until it
            // expires.
            distributedLock.unlock(locked.toString());
        }
        assertThat(inviteRecordService.checkIsAssociation(locked)).isFalse();
    }

    @Test
    void bountySumsValidAndInvalidCashAndPayPromoteAddsWithdrawnCash() {
        // Expected totals: available cash is accepted 1.00 plus login-app 2.00, 3.00. The overdue
        // invalid 8.00 is discarded. The withdrawn 4.00 shows only in pay promote, whose total is
        // 4.00 + 3.00 = 7.00.
        Long accepted = cashRecord(1, "1.00", null, null);
        Long loginApp = cashRecord(2, "2.00", InviteRecordStateEnum.LOGIN_APP, null);
        cashRecord(3, "4.00", InviteRecordStateEnum.SUCCESS_WITHDRAW, null);
        cashRecord(4, "8.00", InviteRecordStateEnum.OVERDUE_INVALID, InviteRecordStatusEnum.INVALID);
        // no cash set: not counted
        inviteRecordService.addInviteRecord(inviter, user(5, "none"), "invitenew");
        // Marks the login-app invited user in the USER_WITHDRAW_LOGIN_TWICE hash. The entry is
        // removed again at the end of the test.
        redisHashMapAdapter.put(RedisConfig.USER_WITHDRAW_LOGIN_TWICE.copy(), loginApp.toString(), 1);
        // inviter + 8 has no record with this inviter, so the update returns 0. cashRecord expects
        // the record id when it succeeds.
        assertThat(inviteRecordService.updateInviteCash(inviter, inviter + 8, BigDecimal.ONE)).isZero();

        BountyDTO bounty = inviteRecordService.getUserBountyInfo(inviter);
        assertThat(bounty.getAvailableCash()).isEqualByComparingTo("3.00");
        assertThat(bounty.getAvailableCashList()).extracting(InviteRecordDTO::getInvitedUserId).containsExactlyInAnyOrder(accepted, loginApp);
        // Each state is shown through its display text, so the two open records carry different
        // texts even though both count as available.
        assertThat(bounty.getAvailableCashList()).extracting(InviteRecordDTO::getInviteState).containsExactlyInAnyOrder("已接受邀请", "需第二天登录");
        assertThat(bounty.getDiscardCash()).isEqualByComparingTo("8.00");
        assertThat(bounty.getDiscardCashList()).extracting(InviteRecordDTO::getInviteState).containsExactly("过期未领取");

        UserPayPromoteDTO promote = inviteRecordService.getUserPayPromote(inviter);
        assertThat(promote.getHavingCash()).isEqualByComparingTo("4.00");
        assertThat(promote.getHavingCashList()).extracting(InviteRecordDTO::getInviteState).containsExactly("已提现");
        assertThat(promote.getTotalGainCash()).isEqualByComparingTo("7.00");

        // An inviter with no records gets a zero total rather than null.
        UserPayPromoteDTO none = inviteRecordService.getUserPayPromote(inviter + 9);
        assertThat(none.getTotalGainCash()).isEqualByComparingTo("0");
        redisHashMapAdapter.remove(RedisConfig.USER_WITHDRAW_LOGIN_TWICE.copy(), loginApp.toString());
    }

    @Test
    void bindsTheInviterOnceAndTheTempUserMethodWritesAnInviteRecord() {
        Long invited = user(1, "temp");
        UserInfoDTO user = new UserInfoDTO();
        user.setRegisterChannel("invitenew");
        UserInviteBindDTO bind = bind(invited, inviter, InviteBindMethodEnum.CREATE_TEMP_USER);
        bind.setUser(user);
        // The temp-user method with a register channel returns the bound pair and sets the
        // egg-invite lookup. It also writes an invite record typed with that channel.
        UserInviteHistoryBean history = bindInviteManager.bindInvite(bind);
        assertThat(history.getUserId()).isEqualTo(inviter);
        assertThat(history.getInvitedUserId()).isEqualTo(invited);
        assertThat(userEggInviteService.getInviteUserId(invited)).isEqualTo(inviter);
        assertThat(inviteRecordService.getInviteRecordByInvitedUser(inviter, invited).getType()).isEqualTo("invitenew");

        // a second inviter does not replace the first
        assertThat(bindInviteManager.bindInvite(bind(invited, inviter + 7, InviteBindMethodEnum.CREATE_TEMP_USER)).getUserId()).isEqualTo(inviter);

        // no method: the default one binds without an invite record
        Long other = user(2, "other");
        assertThat(bindInviteManager.bindInvite(bind(other, inviter, null)).getInvitedUserId()).isEqualTo(other);
        assertThat(userEggInviteService.getInviteUserId(other)).isEqualTo(inviter);
        // checkIsAssociation false confirms that no invite record was written.
        assertThat(inviteRecordService.checkIsAssociation(other)).isFalse();
    }

    @Test
    void activeInviteWritesTheRecordAndTitlesNameTheDirectInviter() {
        Long invited = user(1, "active");
        InviteProcessParam param = new InviteProcessParam();
        param.setInviteUserId(inviter);
        param.setUserId(invited);
        // Runs in the background and may return before the record exists, so the test polls for up
        // to ten seconds instead of asserting at once.
        inviteProcessService.execAsyncActiveInvite(param);
        Awaitility.await().atMost(Duration.ofSeconds(10)).until(() -> inviteRecordService.checkIsAssociation(invited));
        // The record takes the invited user's nickname from the info row written by user.
        assertThat(inviteRecordService.getInviteRecordByInvitedUser(inviter, invited).getInvitedUserName()).isEqualTo("active");

        UserInviteHistoryBean history = new UserInviteHistoryBean();
        history.setUserId(user(2, "direct"));
        history.setInvitedUserId(invited);
        // For the direct inviter the title is plain. Asked for a different user, the two-level
        // title prefixes the direct inviter's nickname. Asked for the direct inviter, it falls
        // back to the plain title.
        assertThat(inviteProcessService.getFinalInviteTitle(history)).isEqualTo("邀请注册");
        assertThat(inviteProcessService.getLevelTwoFinalInviteTitle(inviter, history)).isEqualTo("direct邀请注册");
        assertThat(inviteProcessService.getLevelTwoFinalInviteTitle(history.getUserId(), history)).isEqualTo("邀请注册");
    }

    private Long cashRecord(int offset, String cash, InviteRecordStateEnum state, InviteRecordStatusEnum status) {
        Long invited = user(offset, "cash" + offset);
        Long id = inviteRecordService.addInviteRecord(inviter, invited, "invitenew");
        // updateInviteCash is expected to return the id of the record it changed, tying the cash
        // to the record just added.
        assertThat(inviteRecordService.updateInviteCash(inviter, invited, new BigDecimal(cash))).isEqualTo(id);
        InviteRecord update = new InviteRecord();
        update.setId(id);
        // A null state or status leaves that field unset in the update. The accepted record is
        // still expected among available cash with the state set at creation.
        update.setInviteState(state == null ? null : state.name());
        update.setStatus(status == null ? null : status.getStatus());
        inviteRecordService.updateInviteRecord(update);
        return invited;
    }

    // The id is the inviter plus the offset; state 1 matches the users the other tests insert.
    private Long user(int offset, String nickname) {
        UserInfoEntity user = new UserInfoEntity();
        user.setId(inviter + offset);
        user.setNickname(nickname);
        user.setState(1);
        userInfoMapper.insert(user);
        return user.getId();
    }

    private static UserInviteBindDTO bind(Long userId, Long inviteUserId, InviteBindMethodEnum method) {
        UserInviteBindDTO bind = new UserInviteBindDTO();
        bind.setUserId(userId);
        bind.setInviteUserId(inviteUserId);
        // A null method is allowed and selects the default binding, as the bind test shows.
        bind.setInviteBindMethodEnum(method);
        return bind;
    }
}

/*
 * Exercises the egg-invite service in three areas. The first is the inviter lookup through a Dubbo
 * reference to the locally exported provider. The second is temporary invite bindings keyed by
 * union id, together with the task that purges old ones. The third is the rolling barrage, read
 * after the activity barrage service rebuilds it. inviter comes from nanoTime, and inviter + 1
 * serves as the invited user or a second inviter. cleanUp deletes invite rows and temporary
 * bindings for both ids with plain SQL.
 */
package com.zennerix.egg.user;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;
import org.apache.dubbo.config.ReferenceConfig;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.ReflectionTestUtils;

import com.zennerix.egg.activity.service.BarrageService;
import com.zennerix.egg.user.facade.service.UserEggInviteFacadeService;
import com.zennerix.egg.user.invite.egg.UserEggInviteService;
import com.zennerix.egg.user.mapper.TempInviteBindMapper;
import com.zennerix.egg.user.model.dto.invite.RollBarrageDTO;
import com.zennerix.egg.user.model.entity.EggInviteEntity;
import com.zennerix.egg.user.model.entity.TempInviteBindEntity;
import com.zennerix.egg.user.model.param.invite.InviteBindParam;
import com.zennerix.egg.user.timer.DelTempInviteTask;

/** Egg invites: the inviter lookup over Dubbo, temporary bindings and their daily clean-up, the invite barrage. */
@SpringBootTest(properties = {"dubbo.protocol.port=20991", "dubbo.application.qos-enable=false"})
class UserEggInviteTest {

    @Autowired
    private UserEggInviteService userEggInviteService;

    @Autowired
    private TempInviteBindMapper tempInviteBindMapper;

    @Autowired
    private DelTempInviteTask delTempInviteTask;

    @Autowired
    private BarrageService barrageService;

    @Autowired
    private JdbcTemplate jdbc;

    private final Long inviter = System.nanoTime();

    @AfterEach
    void cleanUp() {
        jdbc.update("DELETE FROM t_egg_invite WHERE invite_user_id = ?", inviter);
        // Both ids are listed because the binding test offers inviter + 1 as a second inviter.
        jdbc.update("DELETE FROM t_temp_invite_bind WHERE invite_user_id IN (?, ?)", inviter, inviter + 1);
    }

    @Test
    void inviterIdIsAnsweredOverDubbo() {
        EggInviteEntity invite = new EggInviteEntity();
        invite.setId(inviter);
        invite.setUserId(inviter + 1);
        invite.setInviteUserId(inviter);
        invite.setCreateTime(new Date());
        // The invite row links invited user inviter + 1 to inviter, and that is the pair the
        // provider is asked about.
        userEggInviteService.insertInviteInfo(invite);

        ReferenceConfig<UserEggInviteFacadeService> reference = new ReferenceConfig<>();
        reference.setInterface(UserEggInviteFacadeService.class);
        reference.setVersion("1.0.0");
        reference.setScope("remote");
        reference.setUrl("dubbo://127.0.0.1:20991");
        try {
            UserEggInviteFacadeService facade = reference.get();
            assertThat(facade.getInviteUserId(inviter + 1)).isEqualTo(inviter);
            // inviter + 2 has no invite row, so the answer is expected to be null rather than 0.
            assertThat(facade.getInviteUserId(inviter + 2)).isNull();
        } finally {
            reference.destroy();
        }
    }

    @Test
    void tempBindingKeepsTheFirstInviterAndTheDailyTaskDeletesOldOnes() {
        String unionId = "union" + inviter;
        assertThat(userEggInviteService.tempBindInvite(tempBind(unionId, inviter))).isTrue();
        // A second binding for the same union id is refused, and the lookup after it still names
        // the first inviter.
        assertThat(userEggInviteService.tempBindInvite(tempBind(unionId, inviter + 1))).isFalse();
        assertThat(userEggInviteService.getUserTempBindInvite(unionId).getInviteUserId()).isEqualTo(inviter);

        TempInviteBindEntity old = new TempInviteBindEntity();
        old.setId(inviter);
        old.setUnionId("old" + inviter);
        old.setInviteUserId(inviter);
        // Sixteen days back is past the age the purge removes, while the binding made just now is
        // kept; the test thus fixes only that the cut-off lies between the two.
        old.setCreateTime(DateUtils.addDays(new Date(), -16));
        tempInviteBindMapper.insert(old);
        // executeLogic is invoked by name through reflection, running the purge body at once
        // instead of waiting for its schedule.
        ReflectionTestUtils.invokeMethod(delTempInviteTask, "executeLogic");
        assertThat(userEggInviteService.getUserTempBindInvite(old.getUnionId())).isNull();
        assertThat(userEggInviteService.getUserTempBindInvite(unionId)).isNotNull();

        // Deleting by union id removes the binding that the purge kept.
        userEggInviteService.delInviteBindByUnionId(unionId);
        assertThat(userEggInviteService.getUserTempBindInvite(unionId)).isNull();
    }

    @Test
    void rollBarrageReadsWhatTheLotteryBarrageTaskWrites() {
        // getRollBarrage reads what rebuildInviteBarrage writes, so the rebuild must run first.
        // Twenty rows are then expected, each with an egg count from 1 to 100 and a nickname.
        barrageService.rebuildInviteBarrage();
        assertThat(userEggInviteService.getRollBarrage()).hasSize(20)
                .allSatisfy(row -> assertThat(row.getEggNums()).isBetween(1, 100))
                .extracting(RollBarrageDTO::getNickname).doesNotContainNull();
    }

    private static InviteBindParam tempBind(String unionId, Long inviteUserId) {
        InviteBindParam param = new InviteBindParam();
        param.setUnionId(unionId);
        param.setInviteUserId(inviteUserId);
        return param;
    }
}

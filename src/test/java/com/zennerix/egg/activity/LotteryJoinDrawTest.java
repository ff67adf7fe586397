/*
 * Drives the lottery flow end to end through the Spring context, using the real services on top of
 * the database and Redis. openPhase writes an award row, saves and enables a lottery, and returns
 * its current phase. The tests then move users through that phase: free and paid joins, a rollback
 * when saving a join fails, virtual fill, and the draw once the phase is full. Remote user,
 * account and push lookups go to injected beans, so each test can set a user's info and egg
 * balance and read the pushes sent. The last test runs the scheduled tasks' logic directly and
 * checks what they write to Redis.
 */
package com.zennerix.egg.activity;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.lang3.time.DateUtils;
import org.awaitility.Awaitility;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.ReflectionTestUtils;

import com.zennerix.dailyegg.integration.config.ActivityProperties;
import com.zennerix.dailyegg.user.dto.UserInfoDTO;
import com.zennerix.egg.activity.constant.RedisConfig;
import com.zennerix.egg.activity.enums.LotteryJoinResultEnum;
import com.zennerix.egg.activity.enums.LotteryJoinSourceEnum;
import com.zennerix.egg.activity.enums.LotteryPhaseStatusEnum;
import com.zennerix.egg.activity.service.lottery.LotteryDrawService;
import com.zennerix.egg.activity.service.lottery.LotteryListCompositeService;
import com.zennerix.egg.activity.service.lottery.LotteryParticipatorService;
import com.zennerix.egg.activity.service.lottery.LotteryService;
import com.zennerix.egg.activity.service.lottery.context.LotteryJoinContext;
import com.zennerix.egg.activity.service.lottery.strategy.JoinStrategyManage;
import com.zennerix.egg.activity.task.RebuildBarrageTask;
import com.zennerix.egg.activity.task.RebuildEggBarrageTask;
import com.zennerix.egg.activity.task.RemindAllUserTask;
import com.zennerix.egg.dto.lottery.LotteryDetailDTO;
import com.zennerix.egg.dto.lottery.LotteryJoinResultDTO;
import com.zennerix.egg.dto.lottery.LotteryPhaseCalculateDTO;
import com.zennerix.egg.dto.lottery.LotteryPhaseOverviewDTO;
import com.zennerix.egg.param.lottery.LotteryAddVirtualParam;
import com.zennerix.egg.param.lottery.LotteryBaseParam;
import com.zennerix.egg.param.lottery.LotteryBasePageParam;
import com.zennerix.egg.param.lottery.LotteryChangeStatusParam;
import com.zennerix.egg.param.lottery.LotteryParticipatorPageParam;
import com.zennerix.egg.param.lottery.LotteryPhaseDetailParam;
import com.zennerix.egg.param.lottery.LotteryPhaseJoinParam;
import com.zennerix.component.mybatis.dto.PlusPageModelDTO;
import com.zennerix.huola.message.common.bo.PushMessage;
import com.zennerix.huola.message.common.constant.PushReceiverRuleEnum;
import com.zennerix.newidea.component.redis.RedisStringAdapter;
import com.zennerix.standin.dailyegg.UserAccountFacadeServiceStandIn;
import com.zennerix.standin.dailyegg.UserInfoFacadeServiceStandIn;
import com.zennerix.standin.huola.PushMessageFacadeServiceStandIn;

@SpringBootTest(properties = {"dubbo.protocol.port=-1", "dubbo.application.qos-enable=false"})
class LotteryJoinDrawTest {
    // Award ids start from the clock plus one million and only count up, so every openPhase call
    // gets an award_id that no earlier row in this run can share.
    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis() + 1_000_000);
    /** real users have ids below the virtual range, which starts at 1000000000 */
    private static final AtomicLong USER_IDS = new AtomicLong(System.currentTimeMillis() / 1000 % 900_000_000);

    @Autowired
    private LotteryService lotteryService;
    @Autowired
    private LotteryParticipatorService participatorService;
    @Autowired
    private LotteryDrawService drawService;
    @Autowired
    private LotteryListCompositeService listService;
    @Autowired
    private JoinStrategyManage joinStrategyManage;
    @Autowired
    private ActivityProperties activityProperties;
    // users sets the user info that lookups return, accounts holds egg balances, and pushes
    // records every push sent, so tests can read them back.
    @Autowired
    private UserInfoFacadeServiceStandIn users;
    @Autowired
    private UserAccountFacadeServiceStandIn accounts;
    @Autowired
    private PushMessageFacadeServiceStandIn pushes;
    @Autowired
    private RedisStringAdapter redisStringAdapter;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private ApplicationContext context;

    /** An enabled lottery of 50 seats with a GOODS award of the given stock; answers its phase id. */
    private long openPhase(int stock, int maxTimes, int virtualFlag) {
        // The fresh award id is the only handle kept, because the lottery id is later read back
        // through award_id instead of from saveOrUpdate.
        long awardId = IDS.incrementAndGet();
        jdbc.update("insert into t_activity_award (id, title, award_type, stock, use_stock) values (?, 'phone', 2, ?, 0)", awardId, stock);
        LotteryDetailDTO detail = new LotteryDetailDTO();
        detail.setTitle("lottery");
        detail.setAwardId(awardId);
        // Starting a minute in the past means the phase can be joined as soon as the lottery is
        // enabled.
        detail.setStartTime(DateUtils.addMinutes(new Date(), -1));
        detail.setTargetNum(50);
        detail.setActualFlag(1);
        detail.setVirtualFlag(virtualFlag);
        // maxTimes caps one user's joins per phase. The first test shows each paid join costs
        // expendGold, which is 10 eggs.
        detail.setMaxTimes(maxTimes);
        detail.setMaxType(0);
        detail.setExpendGold(10);
        lotteryService.saveOrUpdate(detail);
        long lotteryId = jdbc.queryForObject("select id from t_lottery where award_id = ?", Long.class, awardId);
        LotteryChangeStatusParam enable = new LotteryChangeStatusParam();
        enable.setLotteryId(lotteryId);
        enable.setEnable(true);
        // Enabling the lottery is what sets current_phase_id, so the query below has to run after
        // this call.
        lotteryService.changeStatus(enable, null);
        return jdbc.queryForObject("select current_phase_id from t_lottery where id = ?", Long.class, lotteryId);
    }

    private long user() {
        // USER_IDS starts from seconds mod 900000000 and steps by 10, which keeps these real users
        // below the virtual id range. The user is registered with curVer 2.0.0 so the service can
        // find them when they join.
        long userId = USER_IDS.addAndGet(10);
        users.hold(userId, new UserInfoDTO("user" + userId, "/head/" + userId + ".png", new Date()), "2.0.0");
        return userId;
    }

    private LotteryJoinResultDTO join(long userId, long phaseId) {
        LotteryPhaseJoinParam param = new LotteryPhaseJoinParam();
        param.setUserId(userId);
        param.setPhaseId(phaseId);
        // This version matches the one user() registers.
        param.setCurVer("2.0.0");
        return participatorService.join(param);
    }

    private int participants(long phaseId, int userType) {
        // The tests count real joins as user_type 1 and virtual joins as user_type 2.
        return jdbc.queryForObject("select count(*) from t_lottery_participator where phase_id = ? and user_type = ?", Integer.class, phaseId, userType);
    }

    private void fillVirtual(long phaseId, int upTo) {
        LotteryAddVirtualParam param = new LotteryAddVirtualParam();
        param.setPhaseId(phaseId);
        // Only the gap is added. For example, with 0 virtual users and upTo 40, num is 40. The
        // assertion below checks the users are in place by the time addVirtual returns.
        param.setNum(upTo - participants(phaseId, 2));
        param.setSeconds(1);
        participatorService.addVirtual(param);
        assertThat(participants(phaseId, 2)).isEqualTo(upTo);
    }

    @Test
    void joinUsesTheDailyFreeJoinThenEggsUpToTheLimit() {
        // This phase allows 2 joins per user and has no virtual users.
        long phaseId = openPhase(1, 2, 0);
        long userId = user();

        // No egg balance is set before this join, so it can only succeed as the free join. Its
        // code is start index + 1, the first code of the phase.
        LotteryJoinResultDTO free = join(userId, phaseId);
        assertThat(free.getSuccess()).isTrue();
        assertThat(free.getCode()).isEqualTo(String.valueOf(activityProperties.getJoinCodeStartIndex() + 1));
        // 5 eggs is below the 10 a paid join costs.
        accounts.setEggNum(userId, 5);
        assertThat(join(userId, phaseId).getJoinResult()).isEqualTo(LotteryJoinResultEnum.GOLD_NOT_ENOUGH.getCode());

        accounts.setEggNum(userId, 15);
        // 15 − 10 leaves the 5 checked on the next line.
        assertThat(join(userId, phaseId).getSuccess()).isTrue();
        assertThat(accounts.getEggNum(userId)).isEqualTo(5);
        // A third join goes over maxTimes 2.
        assertThat(join(userId, phaseId).getJoinResult()).isEqualTo(LotteryJoinResultEnum.MAX_TIMES.getCode());
        // Refused joins write no row and do not raise current_num, so both counts stay at 2.
        assertThat(participants(phaseId, 1)).isEqualTo(2);
        assertThat(jdbc.queryForObject("select current_num from t_lottery_phase where id = ?", Integer.class, phaseId)).isEqualTo(2);
    }

    @Test
    void aJoinThatFailsToSaveGivesBackTheFreeJoinOrTheEggsAndLeavesTheUserFreeToJoin() {
        long phaseId = openPhase(1, 2, 0);
        long userId = user();
        accounts.setEggNum(userId, 15);
        // a nickname longer than the participant column fails the save
        UserInfoDTO longName = new UserInfoDTO("n".repeat(65), "/head.png", new Date());
        UserInfoDTO shortName = new UserInfoDTO("user" + userId, "/head.png", new Date());

        // This first failing attempt is the one that would use the free join.
        users.hold(userId, longName, "2.0.0");
        assertThatThrownBy(() -> join(userId, phaseId)).isInstanceOf(DataAccessException.class);
        users.hold(userId, shortName, "2.0.0");
        // The join succeeds and the balance is still 15, so it used the free join again. That
        // shows the failed attempt gave the free join back.
        assertThat(join(userId, phaseId).getSuccess()).isTrue();
        assertThat(accounts.getEggNum(userId)).isEqualTo(15);

        users.hold(userId, longName, "2.0.0");
        // The free join is used up now, so this failing attempt is a paid one. The unchanged 15
        // eggs below show the 10 were refunded.
        assertThatThrownBy(() -> join(userId, phaseId)).isInstanceOf(DataAccessException.class);
        assertThat(accounts.getEggNum(userId)).isEqualTo(15);
        users.hold(userId, shortName, "2.0.0");
        assertThat(join(userId, phaseId).getSuccess()).isTrue();
        assertThat(accounts.getEggNum(userId)).isEqualTo(5);
        // Failed saves leave no participant rows behind.
        assertThat(participants(phaseId, 1)).isEqualTo(2);
    }

    @Test
    void virtualUsersLeaveTheLastSeatsToRealUsers() {
        // virtualFlag 1 lets virtual users into this phase.
        long phaseId = openPhase(1, 5, 1);
        fillVirtual(phaseId, 40);

        LotteryPhaseJoinParam param = new LotteryPhaseJoinParam();
        param.setUserId(1000000001L);
        param.setPhaseId(phaseId);
        // A virtual join runs straight through the join strategies with source VIRTUAL and an id
        // in the virtual range (at or above 1000000000).
        LotteryJoinResultDTO refused = joinStrategyManage.execute(LotteryJoinContext.builder()
                .param(param).joinSource(LotteryJoinSourceEnum.VIRTUAL).joinTime(new Date()).build());
        assertThat(refused.getSuccess()).isFalse();
        // With 40 of 50 seats taken, the virtual join is refused and the count stays at 40.
        assertThat(participants(phaseId, 2)).isEqualTo(40);

        // Real users are still let in past the point where virtual users stop.
        assertThat(join(user(), phaseId).getSuccess()).isTrue();
        assertThat(join(user(), phaseId).getSuccess()).isTrue();
        PlusPageModelDTO<?> underway = (PlusPageModelDTO<?>) listService.underwayList(page(null));
        assertThat(underway.getList()).extracting("phaseId").contains(phaseId);
        LotteryParticipatorPageParam records = new LotteryParticipatorPageParam();
        records.setPhaseId(phaseId);
        // 42 is the 40 virtual users plus the 2 real joins.
        assertThat(((PlusPageModelDTO<?>) listService.joinRecordList(records)).getTotal()).isEqualTo(42);
    }

    private LotteryBasePageParam page(Long userId) {
        LotteryBasePageParam param = new LotteryBasePageParam();
        param.setUserId(userId);
        // A page size of 1000 lets a new phase show up on the first page even when earlier runs
        // have left other phases.
        param.setPageSize(1000);
        return param;
    }

    @Test
    void aFullPhaseIsDrawnOnTheCodeTheJoinTimesAddUpTo() {
        // A stock of 2 and 48 virtual users mean one real join is all that is added here before
        // the draw.
        long phaseId = openPhase(2, 5, 1);
        fillVirtual(phaseId, 48);
        long userId = user();
        // This phone number is what the masked winner phone is checked against further down.
        jdbc.update("insert into t_user_info (id, phone) values (?, '13812345678')", userId);
        LotteryJoinResultDTO joined = join(userId, phaseId);
        assertThat(joined.getSuccess()).isTrue();

        // The draw does not happen inside the join call, so the test polls for up to 20 seconds
        // until exactly one winner row exists.
        Awaitility.await().atMost(Duration.ofSeconds(20)).until(() ->
                jdbc.queryForObject("select count(*) from t_lottery_winner where phase_id = ?", Integer.class, phaseId) == 1);
        Map<String, Object> winner = jdbc.queryForMap("select * from t_lottery_winner where phase_id = ?", phaseId);
        // The real user wins with the code their join returned.
        assertThat(winner).containsEntry("user_id", userId).containsEntry("code", Integer.valueOf(joined.getCode()));
        // Real and virtual participants together equal the target of 50.
        assertThat(participants(phaseId, 1) + participants(phaseId, 2)).isEqualTo(50);

        LotteryPhaseDetailParam detail = new LotteryPhaseDetailParam();
        detail.setPhaseId(phaseId);
        LotteryPhaseCalculateDTO calculation = drawService.get(detail);
        assertThat(calculation.getPartList()).hasSize(50);
        // The result is the total mod 50, plus 1, plus the start index. For example, a total of
        // 1234 with a start index of 100000 gives 34 + 1 + 100000 = 100035, the 35th code of the
        // phase.
        assertThat(calculation.getTotal() % 50 + 1 + activityProperties.getJoinCodeStartIndex()).isEqualTo(Long.parseLong(calculation.getResult()));

        // The prize row is keyed by the winner row's id and has status 1.
        assertThat(jdbc.queryForObject("select status from t_activity_prize where biz_id = ?", Integer.class, winner.get("id"))).isEqualTo(1);
        long lotteryId = (Long) winner.get("lottery_id");
        // After the draw, the lottery has exactly one GOING phase again.
        assertThat(jdbc.queryForObject("select count(*) from t_lottery_phase where lottery_id = ? and status = ?", Integer.class,
                lotteryId, LotteryPhaseStatusEnum.GOING.getCode())).isEqualTo(1);
        assertThat(pushes.getSent()).anyMatch(push -> push.getReceiverIds().contains(userId));

        List<?> myWins = ((PlusPageModelDTO<?>) listService.myWinnerPhaseList(page(userId))).getList();
        assertThat(myWins).extracting("phaseId").containsExactly(phaseId);
        List<LotteryPhaseOverviewDTO> myJoins = ((PlusPageModelDTO<LotteryPhaseOverviewDTO>) listService.myJoinPhaseList(page(userId))).getList();
        assertThat(myJoins).extracting(LotteryPhaseOverviewDTO::getPhaseId).containsExactly(phaseId);
        assertThat(myJoins.get(0).getJoinTimes()).isEqualTo(1);
        assertThat(myJoins.get(0).getWinner().getUserId()).isEqualTo(userId);
        // The phone is masked by keeping the first three and last four digits and starring the
        // middle four.
        assertThat(myJoins.get(0).getWinner().getPhone()).isEqualTo("138****5678");
        assertThat(((PlusPageModelDTO<LotteryPhaseOverviewDTO>) listService.recentList(page(null))).getList())
                .extracting(LotteryPhaseOverviewDTO::getPhaseId).contains(phaseId);
        LotteryBaseParam winners = new LotteryBaseParam();
        winners.setPhaseIds(List.of(phaseId));
        assertThat(listService.queryWinnerList(winners)).extracting("userId").containsExactly(userId);
        assertThat(listService.lotteryCarousel(winners).getWinnerNum()).isPositive();
    }

    @Test
    void tasksRemindEveryoneAndRebuildTheBarrages() {
        // Pushes from earlier tests may still be recorded, so the push checked is the first one
        // added after this count.
        int sent = pushes.getSent().size();
        RemindAllUserTask remind = applicationBean(RemindAllUserTask.class);
        // Reflection runs the task's logic immediately on the Spring bean.
        ReflectionTestUtils.invokeMethod(remind, "executeLogic");
        PushMessage push = pushes.getSent().get(sent);
        assertThat(push.getPushReceiveScope().getRule()).isEqualTo(PushReceiverRuleEnum.ALL);
        assertThat(push.getPayloadInfo().getProtocol()).isEqualTo(activityProperties.getLotteryIndexPage());

        ReflectionTestUtils.invokeMethod(applicationBean(RebuildBarrageTask.class), "executeLogic");
        // The name is fully qualified because the imported RedisConfig is the activity one.
        assertThat(redisStringAdapter.get(com.zennerix.egg.user.constant.RedisConfig.INVITE_USER_ROLL_BARRAGE, List.class)).hasSize(20);
        long phaseId = openPhase(1, 5, 0);
        // This join leaves at least one record, so the egg barrage rebuilt next has something to
        // contain.
        join(user(), phaseId);
        ReflectionTestUtils.invokeMethod(applicationBean(RebuildEggBarrageTask.class), "executeLogic");
        assertThat(redisStringAdapter.get(RedisConfig.EGG_EXCHANGE_ROLL_BARRAGE, List.class)).isNotEmpty();
    }

    private <T> T applicationBean(Class<T> type) {
        return context.getBean(type);
    }
}

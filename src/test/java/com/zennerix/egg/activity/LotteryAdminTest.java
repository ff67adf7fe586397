/*
 * Exercises lottery administration end to end against the real database and services. Awards are
 * inserted directly into t_activity_award, and lotteries are saved, enabled, removed and phased
 * through the services. Each outcome is checked by reading t_lottery, t_lottery_phase and
 * t_lottery_counter rows with JdbcTemplate. The cases cover enabling with a due or a future start,
 * refused saves, phase creation, closing, cancelling and resuming, an expired award, and show and
 * join counting. All ids come from one counter, so rows left by earlier runs do not clash.
 */
package com.zennerix.egg.activity;

import static org.assertj.core.api.Assertions.assertThat;

import java.time.Duration;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.lang3.time.DateUtils;
import org.awaitility.Awaitility;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.ReflectionTestUtils;

import com.zennerix.component.mybatis.dto.PlusPageModelDTO;
import com.zennerix.egg.activity.enums.LotteryPhaseStatusEnum;
import com.zennerix.egg.activity.enums.LotteryStatusEnum;
import com.zennerix.egg.activity.enums.LotteryUserTypeEnum;
import com.zennerix.egg.activity.service.lottery.LotteryPhaseService;
import com.zennerix.egg.activity.service.lottery.LotteryService;
import com.zennerix.egg.activity.service.lottery.LotteryStatisticsService;
import com.zennerix.egg.activity.service.lottery.event.LotteryJoinEvent;
import com.zennerix.egg.activity.service.lottery.event.LotteryShowEvent;
import com.zennerix.egg.activity.task.LotteryAwardExpiredTask;
import com.zennerix.egg.dto.lottery.LotteryDetailDTO;
import com.zennerix.egg.param.lottery.LotteryChangeStatusParam;
import com.zennerix.egg.param.lottery.LotteryManageParam;
import com.zennerix.egg.param.lottery.LotteryRemoveParam;
import com.zennerix.newidea.component.bo.Message;

@SpringBootTest(properties = {"dubbo.protocol.port=-1", "dubbo.application.qos-enable=false"})
class LotteryAdminTest {
    // Seeded from the current time in milliseconds and only incremented, so ids never repeat
    // within a run and a later run starts from a higher value.
    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis());

    @Autowired
    private LotteryService lotteryService;
    @Autowired
    private LotteryPhaseService lotteryPhaseService;
    @Autowired
    private LotteryStatisticsService lotteryStatisticsService;
    @Autowired
    private LotteryAwardExpiredTask lotteryAwardExpiredTask;
    @Autowired
    private JdbcTemplate jdbc;

    private long awardId;

    // Each test gets a new award with stock 1 that expires in 30 days.
    @BeforeEach
    void award() {
        awardId = award(1, DateUtils.addDays(new Date(), 30));
    }

    private long award(int stock, Date expireTime) {
        long id = IDS.incrementAndGet();
        jdbc.update("insert into t_activity_award (id, title, award_type, stock, use_stock, expire_time) values (?, 'phone', 2, ?, 0, ?)",
                id, stock, expireTime);
        return id;
    }

    private long saveLottery(long award, Date startTime) {
        LotteryDetailDTO detail = new LotteryDetailDTO();
        detail.setTitle("lottery");
        detail.setAwardId(award);
        detail.setStartTime(startTime);
        detail.setTargetNum(50);
        detail.setActualFlag(1);
        detail.setVirtualFlag(0);
        detail.setMaxTimes(3);
        detail.setMaxType(0);
        detail.setExpendGold(10);
        assertThat(lotteryService.saveOrUpdate(detail).isSuccess()).isTrue();
        // The id is read back by award_id; queryForObject demands exactly one row, which holds
        // because every award id is fresh and used by one lottery.
        return jdbc.queryForObject("select id from t_lottery where award_id = ?", Long.class, award);
    }

    private Map<String, Object> lottery(long lotteryId) {
        return jdbc.queryForMap("select * from t_lottery where id = ?", lotteryId);
    }

    private Message enable(long lotteryId, boolean enable) {
        LotteryChangeStatusParam param = new LotteryChangeStatusParam();
        param.setLotteryId(lotteryId);
        param.setEnable(enable);
        return lotteryService.changeStatus(param, null);
    }

    // Counts the lottery's phases still in GOING status; the tests use it to see a phase open or
    // close.
    private int goingPhases(long lotteryId) {
        return jdbc.queryForObject("select count(*) from t_lottery_phase where lottery_id = ? and status = ?", Integer.class,
                lotteryId, LotteryPhaseStatusEnum.GOING.getCode());
    }

    @Test
    void adminSavesDisabledThenEnablesWithAPhaseAndRefusesRemovalWhileActive() {
        // A start one minute in the past makes the lottery due, so enabling is expected to open
        // its first phase at once.
        long lotteryId = saveLottery(awardId, DateUtils.addMinutes(new Date(), -1));
        // Saving leaves the lottery disabled and under planning until it is enabled.
        assertThat(lottery(lotteryId)).containsEntry("enable", 0).containsEntry("status", LotteryStatusEnum.UNDER_PLANNING.getCode());

        assertThat(enable(lotteryId, true).isSuccess()).isTrue();
        assertThat(lottery(lotteryId)).containsEntry("enable", 1).containsEntry("status", LotteryStatusEnum.ACTIVED.getCode())
                .containsEntry("current_phase_num", 1);
        assertThat(goingPhases(lotteryId)).isEqualTo(1);
        // The award was made with stock 1; once phase 1 is going, the lottery reports stock zero.
        assertThat(lotteryService.get(lotteryId).getStock()).isZero();

        LotteryRemoveParam remove = new LotteryRemoveParam();
        remove.setLotteryId(lotteryId);
        remove.setCurrentUserId(7L);
        assertThat(lotteryService.remove(remove).isSuccess()).isFalse();

        assertThat(enable(lotteryId, false).isSuccess()).isTrue();
        assertThat(goingPhases(lotteryId)).isZero();
        LotteryManageParam page = new LotteryManageParam();
        page.setStatus(LotteryStatusEnum.ACTIVED.getCode());
        // Only the first page is searched, so a page size of 1000 leaves room for ACTIVED rows
        // left by other tests and runs.
        page.setPageSize(1000);
        assertThat(((PlusPageModelDTO<?>) lotteryService.query(page)).getList()).extracting("lotteryId").contains(lotteryId);
    }

    @Test
    void saveRefusesALotteryClosedToEveryone() {
        LotteryDetailDTO detail = new LotteryDetailDTO();
        detail.setTitle("closed");
        detail.setAwardId(awardId);
        detail.setStartTime(new Date());
        detail.setTargetNum(50);
        detail.setActualFlag(0);
        detail.setVirtualFlag(0);
        // Both flags at 0 must be refused.
        assertThat(lotteryService.saveOrUpdate(detail).isSuccess()).isFalse();
        // The second save clears the title and turns the virtual flag on, and is still expected to
        // be refused.
        detail.setTitle(null);
        detail.setVirtualFlag(1);
        assertThat(lotteryService.saveOrUpdate(detail).isSuccess()).isFalse();
    }

    @Test
    void enablingBeforeTheStartPlansWithoutAPhaseAndTheScheduledJobOpensItWhenDue() {
        // A start 3 seconds ahead means enabling only plans the lottery: it stays under planning
        // with no going phase.
        long lotteryId = saveLottery(awardId, DateUtils.addSeconds(new Date(), 3));
        assertThat(enable(lotteryId, true).isSuccess()).isTrue();
        assertThat(lottery(lotteryId)).containsEntry("status", LotteryStatusEnum.UNDER_PLANNING.getCode());
        assertThat(goingPhases(lotteryId)).isZero();

        // Nothing here opens the lottery; Awaitility polls for up to 15 seconds until a scheduled
        // job has activated it and opened exactly one phase.
        Awaitility.await().atMost(Duration.ofSeconds(15)).untilAsserted(() -> {
            assertThat(lottery(lotteryId)).containsEntry("status", LotteryStatusEnum.ACTIVED.getCode());
            assertThat(goingPhases(lotteryId)).isEqualTo(1);
        });
    }

    @Test
    void phaseCreationNeedsStockAndNoRunningPhase() {
        long lotteryId = saveLottery(awardId, DateUtils.addMinutes(new Date(), -1));
        // Refused while the lottery is saved but not yet enabled.
        assertThat(lotteryPhaseService.create(lotteryId).isSuccess()).isFalse();
        enable(lotteryId, true);
        Long phaseId = (Long) lottery(lotteryId).get("current_phase_id");
        // Refused again while the phase opened by enabling is running.
        assertThat(lotteryPhaseService.create(lotteryId).isSuccess()).isFalse();

        assertThat(lotteryPhaseService.close(lotteryId, phaseId).isSuccess()).isTrue();
        assertThat(lottery(lotteryId).get("current_phase_id")).isNull();
        // After close, current_phase_id is cleared and no phase is running, yet create is still
        // refused and current_phase_num stays 1; the award was made with stock 1.
        assertThat(lotteryPhaseService.create(lotteryId).isSuccess()).isFalse();
        assertThat(goingPhases(lotteryId)).isZero();
        assertThat(lottery(lotteryId)).containsEntry("current_phase_num", 1);
    }

    @Test
    void cancelIsRefusedWhileRealUsersTakePartUnlessForced() {
        long lotteryId = saveLottery(awardId, DateUtils.addMinutes(new Date(), -1));
        enable(lotteryId, true);
        Long phaseId = (Long) lottery(lotteryId).get("current_phase_id");
        // One participator of ACTUAL user type joins the running phase; now(3) stores the time
        // with millisecond precision.
        jdbc.update("insert into t_lottery_participator (id, phase_id, lottery_id, user_id, code, user_type, create_time) values (?, ?, ?, 5, '1', ?, now(3))",
                IDS.incrementAndGet(), phaseId, lotteryId, LotteryUserTypeEnum.ACTUAL.getCode());

        // With a real participant, disabling is refused and the phase keeps going.
        assertThat(enable(lotteryId, false).isSuccess()).isFalse();
        assertThat(goingPhases(lotteryId)).isEqualTo(1);
        // The third argument true forces the cancel through despite the participant.
        assertThat(lotteryPhaseService.cancel(lotteryId, phaseId, true).isSuccess()).isTrue();
        assertThat(goingPhases(lotteryId)).isZero();
        // Resume reopens the cancelled phase, bringing the GOING count back to 1.
        assertThat(lotteryPhaseService.resume(lotteryId, phaseId).isSuccess()).isTrue();
        assertThat(goingPhases(lotteryId)).isEqualTo(1);
    }

    @Test
    void expiredAwardTakesTheLotteryDown() {
        // The award expired a minute ago but still has stock 5, so stock is not what takes the
        // lottery down.
        long expired = award(5, DateUtils.addMinutes(new Date(), -1));
        long lotteryId = saveLottery(expired, DateUtils.addMinutes(new Date(), -1));
        enable(lotteryId, true);

        // executeLogic is called by reflection, so the test does not wait for the task's schedule.
        ReflectionTestUtils.invokeMethod(lotteryAwardExpiredTask, "executeLogic");
        assertThat(lottery(lotteryId)).containsEntry("enable", 0).containsEntry("status", LotteryStatusEnum.EXPIRED.getCode());
        assertThat(goingPhases(lotteryId)).isZero();
    }

    @Test
    void statisticsCountShowAndJoinOnThePhaseRow() {
        // These ids have no t_lottery rows behind them; the test expects setup alone to give a
        // counter row for phaseId.
        long lotteryId = IDS.incrementAndGet();
        long phaseId = IDS.incrementAndGet();
        lotteryStatisticsService.setup(lotteryId, phaseId);
        lotteryStatisticsService.post(new LotteryShowEvent(lotteryId, phaseId));
        lotteryStatisticsService.post(new LotteryJoinEvent(lotteryId, phaseId));
        lotteryStatisticsService.post(new LotteryJoinEvent(lotteryId, phaseId));

        // The counts land asynchronously, so the test polls for up to 5 seconds for one show, two
        // joins and funs_num still at 0.
        Awaitility.await().atMost(Duration.ofSeconds(5)).untilAsserted(() ->
                assertThat(jdbc.queryForMap("select show_num, join_num, funs_num from t_lottery_counter where phase_id = ?", phaseId))
                        .containsEntry("show_num", 1).containsEntry("join_num", 2).containsEntry("funs_num", 0));
    }
}

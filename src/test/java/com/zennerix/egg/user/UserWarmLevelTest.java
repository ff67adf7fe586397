/*
 * Tests warm values and levels: the register rule over Dubbo, the comment daily cap through
 * WarmHandlerProxy, level-up logs and pop-ups, the level ranges, and loading the level and equity
 * lists into Redis under concurrent calls. Before each test a user row and an empty statistics row
 * are inserted under the nanoTime userId. After each test, cleanUp removes the level log, the warm
 * flow and statistics rows, the user, every Redis key ending in the id, and the id's entries in
 * four Redis sets. The asserted numbers come from the levels and rules configured in the test
 * database, such as five levels, 20 for registering, and levels 2 and 3 starting at 100 and 300.
 */
package com.zennerix.egg.user;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.dubbo.config.ReferenceConfig;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import com.zennerix.egg.user.facade.dto.UserWarmValueUpDTO;
import com.zennerix.egg.user.facade.enums.WarmRuleEnum;
import com.zennerix.egg.user.facade.param.UserWarmActionParam;
import com.zennerix.egg.user.facade.service.UserWarmFacadeService;
import com.zennerix.egg.user.model.dto.warmlevel.UserLevelListDTO;
import com.zennerix.egg.user.model.param.warmlevel.UserWarmValueDetailParam;
import com.zennerix.egg.user.warmlevel.UserWarmLevelService;
import com.zennerix.egg.user.warmlevel.impl.WarmHandlerProxy;

/** Warm value changes through the handlers, the level-up pop-up and the warm level reads. */
@SpringBootTest(properties = {"dubbo.protocol.port=20991", "dubbo.application.qos-enable=false"})
class UserWarmLevelTest {

    @Autowired
    private UserWarmLevelService userWarmLevelService;

    @Autowired
    private WarmHandlerProxy warmHandlerProxy;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private StringRedisTemplate redis;

    private final Long userId = System.nanoTime();

    @BeforeEach
    void user() {
        // Only id and nickname are given; every other column of the user row takes its table
        // default.
        jdbc.update("INSERT INTO t_user_info (id, nickname) VALUES (?, 'warm')", userId);
        // The statistics row starts with the default warm value, which the first test reads as 0.
        jdbc.update("INSERT INTO t_user_statistics (id, user_id) VALUES (?, ?)", userId, userId);
    }

    @AfterEach
    void cleanUp() {
        for (String table : new String[]{"t_user_level_log", "t_user_warm_value_flow", "t_user_statistics"}) {
            jdbc.update("DELETE FROM " + table + " WHERE user_id = ?", userId);
        }
        jdbc.update("DELETE FROM t_user_info WHERE id = ?", userId);
        // The pattern matches per-user keys such as the warm info cache. The sets below hold the
        // id as a member, so they need a remove on the set instead.
        redis.delete(redis.keys("user:*" + userId));
        for (String set : new String[]{"user:warm:register", "user:firstInto:warmPage", "user:warm:levelPush:1", "user:warm:levelPush:3"}) {
            redis.opsForSet().remove(set, userId.toString());
        }
    }

    @Test
    void registerOverDubboAddsTheRuleValueOnceAndPopsTheLevelUpOnce() {
        ReferenceConfig<UserWarmFacadeService> reference = new ReferenceConfig<>();
        reference.setInterface(UserWarmFacadeService.class);
        reference.setVersion("1.0.0");
        reference.setScope("remote");
        reference.setUrl("dubbo://127.0.0.1:20991");
        UserWarmFacadeService facade = reference.get();
        try {
            // warm value 0 is cached before the change; the change drops it
            assertThat(userWarmLevelService.getUserWarmInfoCache(userId).getWarmValue()).isZero();
            UserWarmActionParam register = UserWarmActionParam.builder().userId(userId).warmRuleEnum(WarmRuleEnum.REGISTER).build();
            assertThat(facade.updateWarm(register)).isTrue();
            // The second identical register call also answers true, but the value is added only
            // once: 0 + 20 = 20, with a single flow row.
            assertThat(facade.updateWarm(register)).isTrue();

            // The value read here is the new 20, not the 0 cached before the change.
            assertThat(userWarmLevelService.getUserWarmInfoCache(userId).getWarmValue()).isEqualTo(20);
            UserWarmValueDetailParam detail = new UserWarmValueDetailParam();
            detail.setUserId(userId);
            detail.setPageNum(1);
            detail.setPageSize(10);
            // Page 1 with a size of 10 holds exactly one flow row, which shows the repeated
            // register call wrote nothing.
            assertThat(userWarmLevelService.getWarmDetailListByUser(detail))
                    .singleElement().satisfies(flow -> {
                        assertThat(flow.getWarmValue()).isEqualTo(20);
                        assertThat(flow.getDetailStr()).isEqualTo("注册");
                    });

            // The first pop-up reports level 1 and is used up by this call; the jump URL comes
            // from the test configuration.
            UserWarmValueUpDTO pop = facade.getUserLevelPopData(userId);
            assertThat(pop.getLevel()).isEqualTo(1);
            assertThat(pop.getJumpUrl()).isEqualTo("http://127.0.0.1:8080/h5/level");
            assertThat(facade.getUserLevelPopData(userId)).isNull();
        } finally {
            reference.destroy();
        }
    }

    @Test
    void commentsStopAtTheDailyCapAndUnhandledActionsFail() {
        // All five comments of the day succeed.
        for (int i = 0; i < 5; i++) {
            assertThat(warmHandlerProxy.handle(action(WarmRuleEnum.COMMENT, null)).isSuccess()).isTrue();
        }
        // A sixth comment is over the daily cap and fails.
        assertThat(warmHandlerProxy.handle(action(WarmRuleEnum.COMMENT, null)).isSuccess()).isFalse();
        // LOGIN fails even when it is given an explicit warm value.
        assertThat(warmHandlerProxy.handle(action(WarmRuleEnum.LOGIN, 5)).isSuccess()).isFalse();
        // A mock change with a null rule answers true. The checks below cover the total effect of
        // all the calls above: warm value 10 and five flow rows.
        assertThat(userWarmLevelService.mockWarmAddOrDec(userId, 5, null)).isTrue();
        // The handler refuses an action that has no user id.
        assertThat(warmHandlerProxy.handle(UserWarmActionParam.builder().warmRuleEnum(WarmRuleEnum.COMMENT).build()).isSuccess()).isFalse();

        assertThat(userWarmLevelService.getUserWarmInfoCache(userId).getWarmValue()).isEqualTo(10);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM t_user_warm_value_flow WHERE user_id = ?", Integer.class, userId)).isEqualTo(5);
    }

    @Test
    void levelUpLogsEveryLevelReachedAndPopsOnlyTheNewestOnce() {
        // One change of 350 from 0 passes levels 1, 2 and 3, and every level reached is logged,
        // not only the last.
        assertThat(userWarmLevelService.mockWarmAddOrDec(userId, 350, WarmRuleEnum.POST_AUDIT_PASS)).isTrue();
        assertThat(jdbc.queryForList("SELECT level FROM t_user_level_log WHERE user_id = ? ORDER BY level", Integer.class, userId))
                .containsExactly(1, 2, 3);
        // Only the newest level pops up, and only once.
        assertThat(userWarmLevelService.getUserLevelPopData(userId).getLevel()).isEqualTo(3);
        assertThat(userWarmLevelService.getUserLevelPopData(userId)).isNull();

        // falling back and reaching the same level again pops nothing
        jdbc.update("UPDATE t_user_statistics SET warm_value = 100 WHERE user_id = ?", userId);
        assertThat(userWarmLevelService.mockWarmAddOrDec(userId, 250, WarmRuleEnum.POST_AUDIT_PASS)).isTrue();
        // Level 3 is already logged, so it neither pops up nor adds a log row, and the log still
        // holds three rows.
        assertThat(userWarmLevelService.getUserLevelPopData(userId)).isNull();
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM t_user_level_log WHERE user_id = ?", Integer.class, userId)).isEqualTo(3);

        List<UserLevelListDTO> levels = userWarmLevelService.getUserLevelList(userId);
        // For a user at 350, which is level 3, levels 1 and 2 show status 1, level 3 shows 0, and
        // levels 4 and 5 show 2.
        assertThat(levels).extracting(UserLevelListDTO::getLevelStatus).containsExactly(1, 1, 0, 2, 2);
        assertThat(levels.get(2).getNextWarmValue()).isEqualTo(600);
        // Levels 3 to 5 each carry one equity, and levels 1 and 2 carry none.
        assertThat(levels).extracting(UserLevelListDTO::getEquityNum).containsExactly(0, 0, 1, 1, 1);
        // At level 3 the cached warm info includes the dazzling equity.
        assertThat(userWarmLevelService.getUserWarmInfoCache(userId).getEquityDTO().getDazzling()).isTrue();
    }

    @Test
    void levelRangesIncludeTheirMinimumAndTheTopLevelHasNoMaximum() {
        // Each range includes its minimum: 99 is still level 1 and 100 is level 2, and 300 is the
        // first value carrying DAZZLING_ID.
        assertThat(userWarmLevelService.getLevelEquityInfo(99).getLevel()).isEqualTo(1);
        assertThat(userWarmLevelService.getLevelEquityInfo(100).getLevel()).isEqualTo(2);
        assertThat(userWarmLevelService.getLevelEquityInfo(299).getDazzling()).isFalse();
        assertThat(userWarmLevelService.getLevelEquityInfo(300).getEquityType()).containsExactly("DAZZLING_ID");
        // A value far above the top level's minimum still maps to level 5.
        assertThat(userWarmLevelService.getLevelEquityInfo(1_000_000).getLevel()).isEqualTo(5);
        // A negative value falls in no range; it still returns an object, with showLevel false.
        assertThat(userWarmLevelService.getLevelEquityInfo(-1).getShowLevel()).isFalse();

        // The explain for a locked equity names the level that unlocks it, and an unknown equity
        // type gives null.
        assertThat(userWarmLevelService.getNotAvailablePopupExplain(userId, "DAZZLING_ID").getLevel()).isEqualTo(3);
        assertThat(userWarmLevelService.getNotAvailablePopupExplain(userId, "NONE")).isNull();
        // Three add rules and no deduction rules are configured.
        assertThat(userWarmLevelService.getWarmValueAddInfo()).hasSize(3);
        assertThat(userWarmLevelService.getWarmValueDeductionInfo()).isEmpty();
        // The tips show on the first call but not on the second, which is why cleanUp removes the
        // id from the first-into set.
        assertThat(userWarmLevelService.getUserWarmValueInfo(userId).getShowTips()).isTrue();
        assertThat(userWarmLevelService.getUserWarmValueInfo(userId).getShowTips()).isFalse();
    }

    @Test
    void levelListsReloadedAtOnceAreCachedOnce() throws Exception {
        // Deleting both list keys makes every thread find the cache empty.
        redis.delete(List.of("user:warmLevel:list", "user:warmEquity:list"));
        ExecutorService pool = Executors.newFixedThreadPool(8);
        // The barrier releases all eight threads together, so their loads overlap.
        CyclicBarrier start = new CyclicBarrier(8);
        List<Future<?>> runs = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            runs.add(pool.submit(() -> {
                start.await();
                userWarmLevelService.getLevelEquityList();
                // Each thread reads both lists; the sizes checked below show whether the
                // overlapping loads left more than one copy in Redis.
                return userWarmLevelService.getUserLevelList(userId);
            }));
        }
        for (Future<?> run : runs) {
            // get rethrows any exception from its thread, wrapped in ExecutionException, so a
            // failed load fails the test.
            run.get();
        }
        pool.shutdown();
        // Exactly five entries means the level list was filled once, not once per thread.
        assertThat(redis.opsForList().size("user:warmLevel:list")).isEqualTo(5);
        // The equity list must hold as many items as t_warm_equity_detail has rows.
        assertThat(redis.opsForList().size("user:warmEquity:list"))
                .isEqualTo(jdbc.queryForObject("SELECT COUNT(*) FROM t_warm_equity_detail", Long.class));
    }

    // The warm value may be null; among the calls here, only the LOGIN call passes one.
    private UserWarmActionParam action(WarmRuleEnum rule, Integer warmValue) {
        return UserWarmActionParam.builder().userId(userId).warmRuleEnum(rule).warmValue(warmValue).build();
    }
}

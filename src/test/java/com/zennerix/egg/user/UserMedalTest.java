/*
 * Follows a sign-count medal message from RabbitMQ, through MedalHandleTask, to granted medals,
 * the daily sign warm value, and medal pop-ups read over Dubbo. The sender publishes the message,
 * a listener puts it into a Redis set, and the task's private executeLogic is called by reflection
 * to drain that set. The pop-ups are fetched through a Dubbo reference to the provider that this
 * same context exports on port 20991. cleanUp deletes this user's rows from the four tables, every
 * Redis key starting with user: and ending with the id, and the id's entry in the level-push set.
 */
package com.zennerix.egg.user;

import static org.assertj.core.api.Assertions.assertThat;

import java.time.Duration;

import org.apache.dubbo.config.ReferenceConfig;
import org.awaitility.Awaitility;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.ReflectionTestUtils;

import com.zennerix.egg.user.constant.RedisConfig;
import com.zennerix.egg.user.facade.dto.UserGrantMedalDTO;
import com.zennerix.egg.user.facade.service.UserMedalFacadeService;
import com.zennerix.egg.user.medal.UserMedalCounterService;
import com.zennerix.egg.user.medal.msg.sender.UserMedalCounterSenderService;
import com.zennerix.egg.user.model.dto.medal.UserMedalCounterDTO;
import com.zennerix.egg.user.properties.UserProperties;
import com.zennerix.egg.user.timer.MedalHandleTask;
import com.zennerix.newidea.component.redis.RedisSetAdapter;

/** Medal counter messages over RabbitMQ, drained by MedalHandleTask into sign medals and their pop-ups. */
@SpringBootTest(properties = {"dubbo.protocol.port=20991", "dubbo.application.qos-enable=false"})
class UserMedalTest {

    @Autowired
    private UserMedalCounterSenderService sender;

    @Autowired
    private MedalHandleTask medalHandleTask;

    @Autowired
    private UserMedalCounterService userMedalCounterService;

    @Autowired
    private RedisSetAdapter redisSetAdapter;

    @Autowired
    private UserProperties userProperties;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private StringRedisTemplate redis;

    private final Long userId = System.nanoTime();

    @AfterEach
    void cleanUp() {
        jdbc.update("DELETE FROM t_user_medal_relation_info WHERE user_id = ?", userId);
        jdbc.update("DELETE FROM t_user_statistics WHERE user_id = ?", userId);
        jdbc.update("DELETE FROM t_user_warm_value_flow WHERE user_id = ?", userId);
        jdbc.update("DELETE FROM t_user_level_log WHERE user_id = ?", userId);
        // keys matches the pattern user:*<id> across the keyspace, which catches per-user keys
        // such as the pop-up list user:medal:pop:<id>.
        redis.delete(redis.keys("user:*" + userId));
        // This key does not end in the user id; the id is a member of the set, so it needs its own
        // remove.
        redis.opsForSet().remove("user:warm:levelPush:1", userId.toString());
    }

    @Test
    void signMessageGrantsTheMedalsReachedAndEachPopsOnceOverDubboAndAddsTheSignWarmValueOnceADay() {
        // The test expects exactly medals 1 and 2 to be granted for a max_sign_num of 30.
        jdbc.update("INSERT INTO t_user_statistics (id, user_id, max_sign_num) VALUES (?, ?, 30)", userId, userId);
        UserMedalCounterDTO message = new UserMedalCounterDTO(userId, "SIGN_NUM");
        sender.send(message);
        // the listener queues it in Redis (or the task on its cron has already drained it)
        Awaitility.await().atMost(Duration.ofSeconds(10)).until(() ->
                redisSetAdapter.exists(RedisConfig.MEDAL_REFRESH_MSG_LIST, message) || medals() > 0);
        // Runs the drain at once instead of waiting for the task's schedule. The wait above
        // accepts either that the message is queued or that it was already drained, so the checks
        // below are written to hold in both cases.
        ReflectionTestUtils.invokeMethod(medalHandleTask, "executeLogic");
        // The medal count is polled for up to ten seconds instead of being read once.
        Awaitility.await().atMost(Duration.ofSeconds(10)).until(() -> medals() == 2);
        assertThat(jdbc.queryForList("SELECT medal_id FROM t_user_medal_relation_info WHERE user_id = ? ORDER BY medal_id",
                Long.class, userId)).containsExactly(1L, 2L);
        // The sign warm value was added once, so the total equals one configured sign value.
        assertThat(warmValue()).isEqualTo(userProperties.getSignWarmValue());
        assertThat(jdbc.queryForList("SELECT type_desc FROM t_user_warm_value_flow WHERE user_id = ?", String.class, userId))
                .containsExactly("每日签到");

        // a pop-up of an older cache layout is dropped
        redis.opsForList().leftPush("user:medal:pop:" + userId, "{\"v\":0,\"medalId\":9}");
        // A direct remote reference, version 1.0.0, at the local provider, so the pop-up calls go
        // over Dubbo and not through the local bean.
        ReferenceConfig<UserMedalFacadeService> reference = new ReferenceConfig<>();
        reference.setInterface(UserMedalFacadeService.class);
        reference.setVersion("1.0.0");
        reference.setScope("remote");
        reference.setUrl("dubbo://127.0.0.1:20991");
        UserMedalFacadeService facade = reference.get();
        try {
            // Each call takes one pop-up, in medal order. The pushed entry with v set to 0 is
            // never returned.
            UserGrantMedalDTO first = facade.getUserMedalPop(userId);
            assertThat(first.getMedalId()).isEqualTo(1L);
            assertThat(first.getMedalName()).isEqualTo("签到新秀");
            assertThat(facade.getUserMedalPop(userId).getMedalId()).isEqualTo(2L);
            // After medal 1 and medal 2 are taken, and the old-layout entry is skipped, the next
            // call answers null.
            assertThat(facade.getUserMedalPop(userId)).isNull();

            // medals already owned are neither granted nor popped again
            userMedalCounterService.handleMedalCounterData(message);
            assertThat(medals()).isEqualTo(2);
            // The warm value still equals a single sign value after the second handling.
            assertThat(warmValue()).isEqualTo(userProperties.getSignWarmValue());
            assertThat(facade.getUserMedalPop(userId)).isNull();
        } finally {
            // destroy is called in finally, so the reference is released even when an assertion
            // fails.
            reference.destroy();
        }
    }

    // queryForObject throws if the statistics row is missing, rather than returning null.
    private Integer warmValue() {
        return jdbc.queryForObject("SELECT warm_value FROM t_user_statistics WHERE user_id = ?", Integer.class, userId);
    }

    // COUNT(*) always returns exactly one row, so the Integer here is never null when it is
    // unboxed.
    private int medals() {
        return jdbc.queryForObject("SELECT COUNT(*) FROM t_user_medal_relation_info WHERE user_id = ?", Integer.class, userId);
    }
}

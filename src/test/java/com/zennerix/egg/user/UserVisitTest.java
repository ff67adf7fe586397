/*
 * Tests profile visits stored in the sharded tables T_USER_VISIT_0 to T_USER_VISIT_9, where the
 * shard is the visited user's id modulo 10. Every user a test makes goes through newUser, which
 * records the id in userIds. cleanUp then deletes those users and every visit row in all ten
 * shards where they appear as visitor or as visited. The tests poll with their own await helper
 * before reading counts. Unseen visitors are read from a Redis set keyed by the visited user.
 */
package com.zennerix.egg.user;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import com.zennerix.egg.user.attribute.UserVisitService;
import com.zennerix.egg.user.constant.RedisConfig;
import com.zennerix.egg.user.mapper.UserInfoMapper;
import com.zennerix.egg.user.model.dto.UserVisitDTO;
import com.zennerix.egg.user.model.entity.UserInfoEntity;
import com.zennerix.egg.user.model.param.UserVisitParam;
import com.zennerix.newidea.component.redis.RedisSetAdapter;

/** Profile visits: one row per visitor and visited user, in the shard the visited user's id picks. */
@SpringBootTest(properties = {"dubbo.protocol.port=20991", "dubbo.application.qos-enable=false"})
class UserVisitTest {

    @Autowired
    private UserVisitService userVisitService;

    @Autowired
    private UserInfoMapper userInfoMapper;

    @Autowired
    private RedisSetAdapter redisSetAdapter;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    // A list, because each test makes several users and all of them must be cleaned up.
    private final List<Long> userIds = new ArrayList<>();

    @AfterEach
    void cleanUp() {
        for (Long userId : userIds) {
            userInfoMapper.deleteById(userId);
            // Every shard is scanned, because a user who visits is stored in the shard of the user
            // they visited.
            for (int i = 0; i < 10; i++) {
                jdbcTemplate.update("DELETE FROM T_USER_VISIT_" + i + " WHERE user_id = ? OR visit_user_id = ?", userId, userId);
            }
        }
    }

    @Test
    void visitIsRecordedOnceInTheVisitedUsersShardAndListedByDate() throws InterruptedException {
        Long visitor = newUser(1);
        Long target = newUser(1);
        userVisitService.visit(visitor, target);
        // The row count is polled until the visit appears or the await helper gives up.
        await(() -> userVisitService.getInterviewNumByUserId(target) == 1);

        // target % 10 selects the shard, so an id ending in 7 puts the row in T_USER_VISIT_7.
        assertThat(rowsInShard(target, target % 10)).isEqualTo(1);
        // Summing over all ten shards shows that the single row was written nowhere else.
        int all = 0;
        for (long i = 0; i < 10; i++) {
            all += rowsInShard(target, i);
        }
        assertThat(all).isEqualTo(1);
        assertThat(userVisitService.getTodayVisitorNum(target)).isEqualTo(1);
        // The head image is the one newUser gave the visitor: the text head followed by the id.
        assertThat(userVisitService.listRecentVisitorHeadImg(target)).containsExactly("head" + visitor);
        // Counting from a minute ago includes the visit, and counting from a minute ahead does
        // not.
        assertThat(userVisitService.getInterviewNumByTime(target, new Date(System.currentTimeMillis() - 60_000))).isEqualTo(1);
        assertThat(userVisitService.getInterviewNumByTime(target, new Date(System.currentTimeMillis() + 60_000))).isZero();

        UserVisitParam param = new UserVisitParam();
        param.setUserId(target);
        List<UserVisitDTO> list = userVisitService.listUserVisit(param);
        assertThat(list).hasSize(1);
        assertThat(list.get(0).getVisitUserInfoList()).extracting(UserVisitDTO.VisitUserInfo::getVisitUserId).containsExactly(visitor);
        // After the listing there is no unseen visitor, and the repeat visit below adds one back.
        assertThat(unseenVisitors(target)).isEmpty();

        // a repeat visit updates the row: no new row, today's count stays, the visitor is unseen again
        userVisitService.visit(visitor, target);
        // The wait is on the unseen set, because a repeat visit does not change the row count.
        await(() -> unseenVisitors(target).contains(visitor));
        assertThat(userVisitService.getInterviewNumByUserId(target)).isEqualTo(1);
        assertThat(userVisitService.getTodayVisitorNum(target)).isEqualTo(1);
    }

    @Test
    void virtualVisitsAreVestRowsAndVisitorRenamesReachEveryShard() throws InterruptedException {
        Long visitor = newUser(1);
        Long target = newUser(1);
        Long otherTarget = newUser(1);
        // Draws new users until the two targets fall into different shards, so the rename is shown
        // to reach more than one table.
        while (otherTarget % 10 == target % 10) {
            otherTarget = newUser(1);
        }
        // A user with state 3 exists before the virtual visit runs.
        newUser(3);
        userVisitService.virtualVisit(target, 1);
        // queryForObject requires exactly one row, so the target's shard must hold a single row
        // for it, and that row must be flagged is_vest 1.
        assertThat(jdbcTemplate.queryForObject("SELECT is_vest FROM T_USER_VISIT_" + target % 10 + " WHERE user_id = ?", Integer.class, target)).isEqualTo(1);

        // The lambda below needs an effectively final copy, because otherTarget is reassigned in
        // the loop.
        Long other = otherTarget;
        userVisitService.visit(visitor, target);
        userVisitService.visit(visitor, other);
        // target counts 2, the vest row plus the real visit; other counts only the real visit.
        await(() -> userVisitService.getInterviewNumByUserId(target) == 2 && userVisitService.getInterviewNumByUserId(other) == 1);
        // The rename must show in every row that names this visitor, in both shards.
        userVisitService.doTriggerUpdateInfo(visitor, "renamed", "new-head", (byte) 2);
        for (Long visited : List.of(target, other)) {
            assertThat(jdbcTemplate.queryForObject("SELECT visit_user_nickname FROM T_USER_VISIT_" + visited % 10
                    + " WHERE user_id = ? AND visit_user_id = ?", String.class, visited, visitor)).isEqualTo("renamed");
        }
    }

    // Creates a user whose id, nickname and head image all come from one nanoTime value. The tests
    // pass state 1, or state 3 once before a virtual visit.
    private Long newUser(int state) {
        Long userId = System.nanoTime();
        UserInfoEntity user = new UserInfoEntity();
        user.setId(userId);
        user.setNickname("user" + userId);
        user.setHeadImg("head" + userId);
        user.setSex((byte) 1);
        user.setState(state);
        userInfoMapper.insert(user);
        userIds.add(userId);
        return userId;
    }

    private int rowsInShard(Long userId, long shard) {
        return jdbcTemplate.queryForObject("SELECT COUNT(*) FROM T_USER_VISIT_" + shard + " WHERE user_id = ?", Integer.class, userId);
    }

    private java.util.Set<Long> unseenVisitors(Long userId) {
        return redisSetAdapter.getAllMembers(RedisConfig.USER_LATELY_VISIT_NUM.copy().appendKey(userId), Long.class);
    }

    // Checks up to 50 times, 100 ms apart, which is about five seconds. It then asserts once more,
    // so a timeout fails the test instead of passing silently.
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertThat(done.getAsBoolean()).isTrue();
    }
}

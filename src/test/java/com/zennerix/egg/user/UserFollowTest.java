/*
 * Drives follow and unfollow through UserFollowService, and in one test through the Dubbo follow
 * provider exported by the same context. Each test makes its users with newUser, which inserts an
 * info row and a zeroed statistics row and records the id. cleanUp then removes the cache entry,
 * both rows, and the follow and fan rows for every recorded id. Results are checked from several
 * sides: the follow and fan pages, the t_user_funs type column and the statistics counts. The
 * checks also cover the messages held by MessageFacadeServiceStandIn, the friend state in
 * SixEnjoyFriendsServiceStandIn and the distributed lock.
 */
package com.zennerix.egg.user;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.apache.dubbo.config.ReferenceConfig;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import com.zennerix.component.mybatis.dto.PlusPageModelDTO;
import com.zennerix.egg.user.enums.UserFollowStatusEnum;
import com.zennerix.egg.user.facade.service.UserFollowFacadeService;
import com.zennerix.egg.user.follow.UserFollowService;
import com.zennerix.egg.user.info.UserInfoCacheService;
import com.zennerix.egg.user.info.UserStatisticsService;
import com.zennerix.egg.user.mapper.UserInfoMapper;
import com.zennerix.egg.user.mapper.UserStatisticsMapper;
import com.zennerix.egg.user.model.entity.UserInfoEntity;
import com.zennerix.egg.user.model.entity.UserStatisticsEntity;
import com.zennerix.egg.user.model.param.UserFollowParam;
import com.zennerix.egg.user.model.vo.UserFollow;
import com.zennerix.newidea.component.redis.DistributedLock;
import com.zennerix.standin.message.MessageFacadeServiceStandIn;
import com.zennerix.standin.sync.SixEnjoyFriendsServiceStandIn;

/** Follow and unfollow, the follow and fan lists, the friend sync and the follow provider over Dubbo. */
@SpringBootTest(properties = {"dubbo.protocol.port=20991", "dubbo.application.qos-enable=false"})
class UserFollowTest {

    // Kept as bytes because follow takes a byte code, and the stored type column and UserFollow
    // statuses are compared against these same values.
    private static final byte FOLLOW = UserFollowStatusEnum.FOLLOW.getCode();
    private static final byte UNFOLLOW = UserFollowStatusEnum.UNFOLLOW.getCode();
    private static final byte EACH_FOLLOW = UserFollowStatusEnum.EACH_FOLLOW.getCode();

    @Autowired
    private UserFollowService userFollowService;

    @Autowired
    private UserInfoMapper userInfoMapper;

    @Autowired
    private UserStatisticsMapper userStatisticsMapper;

    @Autowired
    private UserStatisticsService userStatisticsService;

    @Autowired
    private UserInfoCacheService userInfoCacheService;

    @Autowired
    private DistributedLock distributedLock;

    @Autowired
    private MessageFacadeServiceStandIn messageService;

    @Autowired
    private SixEnjoyFriendsServiceStandIn sixEnjoyFriendsService;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private StringRedisTemplate redis;

    // An instance field, so each test starts with an empty list, filled by newUser in creation
    // order.
    private final List<Long> userIds = new ArrayList<>();

    @AfterEach
    void cleanUp() {
        for (Long userId : userIds) {
            userInfoCacheService.clearUserCache(userId);
            userInfoMapper.deleteById(userId);
            userStatisticsMapper.deleteById(userId);
            // Follow and fan rows are deleted by owner only. Rows another user holds about this
            // one go when that user's id comes up, since both users of every test are in the list.
            jdbcTemplate.update("DELETE FROM t_user_follow WHERE user_id = ?", userId);
            jdbcTemplate.update("DELETE FROM t_user_funs WHERE user_id = ?", userId);
        }
    }

    @Test
    void followWritesTheRowsCountsAndTheFollowMessage() {
        Long current = newUser();
        Long target = newUser();
        assertThat(userFollowService.isFollowed(current, target)).isFalse();

        assertThat(userFollowService.follow(current, target, FOLLOW)).isTrue();
        // isFolloweds narrows the given ids to those the current user follows; from [target,
        // current] only target remains.
        assertThat(userFollowService.isFolloweds(current, List.of(target, current))).containsExactly(target);
        // the placeholder of the empty follow set is no follow
        assertThat(userFollowService.followUserIdList(current)).containsExactly(target);
        // The fan row is stored under the followed user, target, with the follower as
        // funs_user_id, and its type holds the follow code.
        assertThat(jdbcTemplate.queryForObject("SELECT type FROM t_user_funs WHERE user_id = ? AND funs_user_id = ?", Byte.class, target, current)).isEqualTo(FOLLOW);
        assertThat(userStatisticsService.selectUserStatisticsByUserId(current).getAttentionNum()).isEqualTo(1);
        assertThat(userStatisticsService.selectUserStatisticsByUserId(target).getFanNum()).isEqualTo(1);
        // The last captured message is the follow notice, addressed to target alone.
        assertThat(messageService.getUserMessages().get(messageService.getUserMessages().size() - 1).getReceiverIds()).containsExactly(target);
        // The first check reports the pending notice and the repeat reports none, so the check
        // also consumes it.
        assertThat(userFollowService.hasFollowMsg(target, current)).isTrue();
        assertThat(userFollowService.hasFollowMsg(target, current)).isFalse();

        // following oneself succeeds without a row; an unknown user cannot be followed
        assertThat(userFollowService.follow(current, current, FOLLOW)).isTrue();
        assertThat(userFollowService.follow(current, current + 1, FOLLOW)).isFalse();
        // Neither the self-follow nor the refused follow changes the follow set.
        assertThat(userFollowService.followUserIdList(current)).containsExactly(target);
        // a follow set not loaded yet is read from the table
        redis.delete("user:follow_list:" + current);
        assertThat(userFollowService.followUserIdList(current)).containsExactly(target);
    }

    @Test
    void mutualFollowThenUnfollowKeepsBothSidesInStep() {
        Long first = newUser();
        Long second = newUser();
        // After both follows, each side sees the other as EACH_FOLLOW. first's fan page shows
        // second's nickname, taken from the info row newUser wrote, and the friend state turns on.
        userFollowService.follow(first, second, FOLLOW);
        userFollowService.follow(second, first, FOLLOW);
        assertThat(follows(first)).extracting(UserFollow::getUserId, UserFollow::getStatus).containsExactly(tuple(second, EACH_FOLLOW));
        assertThat(follows(second)).extracting(UserFollow::getStatus).containsExactly(EACH_FOLLOW);
        assertThat(fans(first)).extracting(UserFollow::getUserId, UserFollow::getStatus).containsExactly(tuple(second, EACH_FOLLOW));
        assertThat(fans(first).get(0).getNickname()).isEqualTo("user" + second);
        assertThat(sixEnjoyFriendsService.isExistFriends(first, second)).isTrue();

        // Only first stops following: second still follows first, so second's page drops to FOLLOW
        // and second loses its fan. first keeps one fan, shown as not followed back, and its
        // attention count falls to 0.
        userFollowService.follow(first, second, UNFOLLOW);
        assertThat(follows(first)).isEmpty();
        assertThat(follows(second)).extracting(UserFollow::getStatus).containsExactly(FOLLOW);
        assertThat(fans(second)).isEmpty();
        // a one-way fan shows as not followed back
        assertThat(fans(first)).extracting(UserFollow::getStatus).containsExactly(UNFOLLOW);
        assertThat(sixEnjoyFriendsService.isExistFriends(first, second)).isFalse();
        UserStatisticsEntity firstCounts = userStatisticsService.selectUserStatisticsByUserId(first);
        assertThat(firstCounts.getAttentionNum()).isZero();
        assertThat(firstCounts.getFanNum()).isEqualTo(1);
    }

    @Test
    void friendSyncWaitsForTheFollowGuardOfEitherOrder() throws Exception {
        Long target = newUser();
        Long current = newUser();
        userFollowService.follow(current, target, FOLLOW);
        // the guard that follow leaves is the one the sync of the same pair takes, whichever id is larger
        String lockKey = "SIX_ENJOY_USER_FOLLOW_" + target + "_" + current + "_" + FOLLOW;
        // lock returning false shows that follow left this key held after it returned, so the test
        // cannot take it.
        assertThat(distributedLock.lock(lockKey)).isFalse();
        // The release is scheduled one second later on another thread, so addHuolaFriends below
        // starts while the key is still held.
        CompletableFuture.runAsync(() -> distributedLock.unlock(lockKey), CompletableFuture.delayedExecutor(1, TimeUnit.SECONDS));

        // retried once the guard is gone; true as the follow becomes mutual
        assertThat(userFollowService.addHuolaFriends(target, current, FOLLOW)).isTrue();
        // The sync runs as target toward current, so target now follows current back and its page
        // shows the mutual status.
        assertThat(follows(target)).extracting(UserFollow::getStatus).containsExactly(EACH_FOLLOW);
    }

    @Test
    void followProviderOverDubbo() {
        Long current = newUser();
        Long target = newUser();
        ReferenceConfig<UserFollowFacadeService> reference = new ReferenceConfig<>();
        reference.setInterface(UserFollowFacadeService.class);
        reference.setVersion("1.0.0");
        reference.setScope("remote");
        reference.setUrl("dubbo://127.0.0.1:20991");
        // Same reference setup as the other Dubbo tests: version 1.0.0, scope remote and the local
        // port.
        UserFollowFacadeService facade = reference.get();
        try {
            assertThat(facade.isFollow(current, target)).isFalse();
            // Here the provider's addHuolaFriends creates the follow. Its notice is consumed by
            // the first hasFollowMsg, so the second one reads false.
            facade.addHuolaFriends(current, target, FOLLOW);
            assertThat(facade.isFollow(current, target)).isTrue();
            assertThat(facade.hasFollowMsg(target, current)).isTrue();
            assertThat(facade.hasFollowMsg(target, current)).isFalse();
        } finally {
            reference.destroy();
        }
    }

    private List<UserFollow> follows(Long userId) {
        // The cast expects followList to return a PlusPageModelDTO. Only the user id is set on the
        // parameter, so the list is whatever page the defaults select.
        return ((PlusPageModelDTO<UserFollow>) userFollowService.followList(param(userId))).getList();
    }

    private List<UserFollow> fans(Long userId) {
        // The same cast and default paging apply to the fan page.
        return ((PlusPageModelDTO<UserFollow>) userFollowService.queryFunsByPage(param(userId))).getList();
    }

    private static UserFollowParam param(Long userId) {
        UserFollowParam param = new UserFollowParam();
        param.setUserId(userId);
        return param;
    }

    // The info row is what lets follow accept the user, as the current + 1 case shows. The
    // statistics row is what the counters change.
    private Long newUser() {
        Long userId = System.nanoTime();
        UserInfoEntity user = new UserInfoEntity();
        user.setId(userId);
        user.setNickname("user" + userId);
        user.setState(1);
        userInfoMapper.insert(user);
        UserStatisticsEntity statistics = new UserStatisticsEntity();
        statistics.setId(userId);
        statistics.setUserId(userId);
        userStatisticsMapper.insert(statistics);
        userIds.add(userId);
        return userId;
    }
}

/*
 * Runs the user info cache, location, statistics, personal-info and attribute services inside a
 * full Spring context against the real tables. Each test seeds rows directly through the mappers,
 * then checks what the services return. Every row is keyed on one per-instance id. cleanUp clears
 * that id's cache entry, info row and location row after each test. The follow-count test deletes
 * its statistics rows in its own finally block.
 */
package com.zennerix.egg.user;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import com.zennerix.egg.user.attribute.UserAttributeService;
import com.zennerix.egg.user.attribute.UserPersonalInfoService;
import com.zennerix.egg.user.info.UserInfoCacheService;
import com.zennerix.egg.user.info.UserStatisticsService;
import com.zennerix.egg.user.location.UserLocationService;
import com.zennerix.egg.user.mapper.UserInfoMapper;
import com.zennerix.egg.user.mapper.UserLocationMapper;
import com.zennerix.egg.user.mapper.UserStatisticsMapper;
import com.zennerix.egg.user.model.bo.UserCacheInfoBO;
import com.zennerix.egg.user.model.entity.UserInfoEntity;
import com.zennerix.egg.user.model.entity.UserLocationEntity;
import com.zennerix.egg.user.model.entity.UserStatisticsEntity;
import com.zennerix.egg.user.model.param.UserNicknameParam;

/** Rules of the core user services that the user jobs rest on. */
@SpringBootTest(properties = {"dubbo.protocol.port=20991", "dubbo.application.qos-enable=false"})
class UserCoreServicesTest {

    @Autowired
    private UserInfoCacheService userInfoCacheService;

    @Autowired
    private UserLocationService userLocationService;

    @Autowired
    private UserStatisticsService userStatisticsService;

    @Autowired
    private UserPersonalInfoService userPersonalInfoService;

    @Autowired
    private UserAttributeService userAttributeService;

    @Autowired
    private UserStatisticsMapper userStatisticsMapper;

    @Autowired
    private UserInfoMapper userInfoMapper;

    @Autowired
    private UserLocationMapper userLocationMapper;

    // JUnit builds a new instance for each test method, so each test gets its own id from
    // nanoTime.
    private final Long userId = System.nanoTime();

    @AfterEach
    void cleanUp() {
        // The cache is cleared as well as the table because load keeps serving a cached entry
        // after its row changes, as the first test shows.
        userInfoCacheService.clearUserCache(userId);
        userInfoMapper.deleteById(userId);
        userLocationMapper.deleteById(userId);
    }

    @Test
    void cacheLoadsFromTheTableOnAMissAndServesTheCacheAfterwards() {
        // All three lookups miss for an id with no rows and are expected to give null, not an
        // empty object; the next step depends on this miss leaving nothing cached.
        assertThat(userInfoCacheService.load(userId)).isNull();
        assertThat(userInfoCacheService.loadBriefInfo(userId)).isNull();
        assertThat(userStatisticsService.selectUserStatisticsByUserId(userId)).isNull();

        UserInfoEntity user = new UserInfoEntity();
        user.setId(userId);
        user.setNickname("first");
        user.setState(1);
        userInfoMapper.insert(user);
        // an unknown user was not cached, so the new row is found
        assertThat(userInfoCacheService.load(userId).getNickname()).isEqualTo("first");

        // The row is changed through the mapper, behind the cache, so load still answers "first":
        // a hit is served without rereading the table.
        user.setNickname("second");
        userInfoMapper.updateById(user);
        assertThat(userInfoCacheService.load(userId).getNickname()).isEqualTo("first");
        // Of userId and userId + 1, only the first has a row, so the batch is expected to hold one
        // entry and no placeholder for the missing id.
        assertThat(userInfoCacheService.getBatchUserInfo(java.util.Arrays.asList(userId, userId + 1)))
                .extracting(UserCacheInfoBO::getUserId).containsExactly(userId);

        // a profile update writes only its own column and drops the cached entry
        UserNicknameParam nickname = new UserNicknameParam();
        nickname.setUserId(userId);
        nickname.setNickname("third");
        assertThat(userPersonalInfoService.doUpdateNickname(nickname).isSuccess()).isTrue();
        UserCacheInfoBO reloaded = userInfoCacheService.load(userId);
        assertThat(reloaded.getNickname()).isEqualTo("third");
        // State was never part of the nickname update, so reading 1 after the reload shows the
        // entry was rebuilt from the whole row.
        assertThat(reloaded.getState()).isEqualTo(1);
    }

    @Test
    void followCountMovesTheFollowersAttentionAndTheTargetsFansAndStopsAtZero() {
        Long target = userId + 1;
        for (Long id : java.util.Arrays.asList(userId, target)) {
            UserStatisticsEntity row = new UserStatisticsEntity();
            row.setId(id);
            row.setUserId(id);
            userStatisticsMapper.insert(row);
        }
        // finally removes the statistics rows even when an assertion fails, since cleanUp does not
        // delete them.
        try {
            // Starting from zeroed rows: follow gives attention 1 and target fans 1, the first
            // unfollow brings both to 0, the second must stay at 0 rather than -1, and the last
            // follow returns both to 1.
            userAttributeService.addUserFollowCount(userId, target, true);
            userAttributeService.addUserFollowCount(userId, target, false);
            userAttributeService.addUserFollowCount(userId, target, false);
            userAttributeService.addUserFollowCount(userId, target, true);
            assertThat(userStatisticsService.selectUserStatisticsByUserId(userId).getAttentionNum()).isEqualTo(1);
            assertThat(userStatisticsService.selectUserStatisticsByUserId(userId).getFanNum()).isZero();
            assertThat(userStatisticsService.selectUserStatisticsByUserId(target).getFanNum()).isEqualTo(1);
        } finally {
            userStatisticsMapper.deleteById(userId);
            userStatisticsMapper.deleteById(target);
        }
    }

    @Test
    void locationUpdateWritesOnlyTheGivenFields() {
        UserLocationEntity location = new UserLocationEntity();
        location.setId(userId);
        location.setUserId(userId);
        location.setLocationCode("371100000000");
        location.setLocationType(0);
        userLocationMapper.insert(location);

        // The update carries no id; the row is picked by the userId argument, and its null
        // locationCode and locationType are expected to be skipped, so one row changes.
        UserLocationEntity update = new UserLocationEntity();
        update.setLastLat(35.4);
        update.setLastLng(119.5);
        assertThat(userLocationService.updateUserLocationInfo(userId, update)).isEqualTo(1);

        UserLocationEntity stored = userLocationService.getUserLocationByUserId(userId);
        assertThat(stored.getLastLat()).isEqualTo(35.4);
        assertThat(stored.getLocationCode()).isEqualTo("371100000000");
        assertThat(stored.getLocationType()).isZero();
    }
}

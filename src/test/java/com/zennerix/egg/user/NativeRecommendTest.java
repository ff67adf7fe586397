/*
 * Checks how native recommendation fills a page for one viewer. Each test stores the viewer's
 * location and writes candidate rows with a sex, birthday, city and last note. Some tests also add
 * Redis block sets, an ignore list and a set of users already shown, then read the ordered result
 * ids. One test runs the preload, same-city and emergency barrels by hand, in their order, to see
 * how many users each one adds. cleanUp undoes every Redis key, property and row the tests touch,
 * because the Spring context is shared.
 */
package com.zennerix.egg.user;

import static org.assertj.core.api.Assertions.assertThat;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import com.zennerix.egg.user.constant.RedisConfig;
import com.zennerix.egg.user.mapper.UserLocationMapper;
import com.zennerix.egg.user.model.dto.UserInfoDTO;
import com.zennerix.egg.user.model.entity.UserLocationEntity;
import com.zennerix.egg.user.param.NativeRecommendContext;
import com.zennerix.egg.user.param.WeightParam;
import com.zennerix.egg.user.properties.RecommendProperties;
import com.zennerix.egg.user.service.NativeRecommendService;
import com.zennerix.egg.user.service.barrels.weight.WeightDataPreloadNativeBarrel;
import com.zennerix.egg.user.service.barrels.weight.WeightEmergencyNativeBarrel;
import com.zennerix.egg.user.service.barrels.weight.WeightSameCityNativeBarrel;
import com.zennerix.egg.user.vo.RecommendNative;
import com.zennerix.newidea.component.redis.RedisSetAdapter;

/** Native ("local people") recommend: the weight barrels filling one page. */
@SpringBootTest(properties = {"dubbo.protocol.port=20991", "dubbo.application.qos-enable=false"})
class NativeRecommendTest {

    @Autowired
    private NativeRecommendService nativeRecommendService;

    @Autowired
    private WeightDataPreloadNativeBarrel preloadBarrel;

    @Autowired
    private WeightSameCityNativeBarrel sameCityBarrel;

    @Autowired
    private WeightEmergencyNativeBarrel emergencyBarrel;

    @Autowired
    private RecommendProperties recommendProperties;

    @Autowired
    private RedisSetAdapter redisSetAdapter;

    @Autowired
    private StringRedisTemplate redisTemplate;

    @Autowired
    private UserLocationMapper userLocationMapper;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    // Candidates use ids from userId + 1 upward, and cleanUp deletes that whole range.
    private final long userId = System.nanoTime();

    // JUnit makes a new instance for each test method, so each test gets its own city. That way
    // only this test's candidates share the viewer's city.
    private final String city = String.valueOf(userId);

    @AfterEach
    void cleanUp() {
        // The ignore list is a property on a shared bean, so it must be emptied or later tests
        // would still skip userId + 5.
        recommendProperties.setIgnoreUserList(List.of());
        redisSetAdapter.remove(RedisConfig.USER_BLOCK_LIMIT, userId + 3);
        redisSetAdapter.remove(RedisConfig.RECOMMEND_BLOCK_LIMIT, userId + 4);
        redisTemplate.delete(List.of("user:recommend:recommended:NORMAL:" + userId, "user:recommend:normal:SAME_CITY:" + userId,
                "user:recommend:filter:SAME_CITY:" + userId, "user:recommend:recommended:FILTER:" + userId));
        // The range up to userId + 100 covers every candidate id the tests use.
        jdbcTemplate.update("DELETE FROM t_recommend_native WHERE user_id BETWEEN ? AND ?", userId, userId + 100);
        userLocationMapper.deleteById(userId);
    }

    @Test
    void aPullDownRanksSameCityUsersAndLeavesOutBlockedIgnoredAndShownOnes() {
        livesIn(city);
        // userId + 1 has an older note and was never shown.
        candidate(userId + 1, city, 1, null, 1L, false);
        // userId + 2 has a note from today.
        candidate(userId + 2, city, 1, null, 2L, true);
        candidate(userId + 3, city, 1, null, null, true);
        candidate(userId + 4, city, 1, null, null, true);
        candidate(userId + 5, city, 1, null, null, true);
        // userId + 6 was already shown with the same note 7, so it stays out.
        candidate(userId + 6, city, 1, null, 7L, true);
        // userId + 7 was shown with note 8 but now has note 9, so it comes back.
        candidate(userId + 7, city, 1, null, 9L, false);
        // userId + 8 lives in a different location code, so it is not a same-city candidate.
        candidate(userId + 8, city + "0", 1, null, null, true);
        redisSetAdapter.add(RedisConfig.USER_BLOCK_LIMIT, userId + 3);
        redisSetAdapter.add(RedisConfig.RECOMMEND_BLOCK_LIMIT, userId + 4);
        recommendProperties.setIgnoreUserList(List.of(userId + 5));
        // This records which users the viewer has already seen on NORMAL pull-downs, along with
        // the note each one was shown with.
        redisSetAdapter.add(RedisConfig.USER_RECOMMEND.copy().appendKey("recommended").appendKey("NORMAL").appendKey(userId),
                shown(userId + 6, 7L), shown(userId + 7, 8L));

        NativeRecommendContext context = nativeRecommendService.listRecommendUser(page(1, "NORMAL"));

        // a note today weighs most; a user shown with an older note comes back; the recommend-limited one comes last
        assertThat(ids(context)).containsExactly(userId + 2, userId + 1, userId + 7, userId + 4);
        assertThat(context.getHasSameCity()).isEqualTo((byte) 0);
    }

    @Test
    void sameCityTakesItsShareOfThePageTheTopUpFillsItAndTheNextPageTakesTheRest() {
        livesIn(city);
        // 12 candidates are more than one page of 10, so some are left for the next page.
        for (int i = 1; i <= 12; i++) {
            candidate(userId + i, city, 1, null, null, false);
        }
        NativeRecommendContext context = page(1, "NORMAL");
        UserInfoDTO user = new UserInfoDTO();
        user.setLocationCode(city);
        // Barrels called directly need the params they read: the viewer's location code and a
        // WeightParam.
        context.addParam("user", user);
        context.addParam("weight", new WeightParam());

        assertThat(preloadBarrel.getOrder()).isLessThan(sameCityBarrel.getOrder());
        assertThat(sameCityBarrel.getOrder()).isLessThan(emergencyBarrel.getOrder());
        assertThat(preloadBarrel.invoke(context)).isFalse();
        assertThat(sameCityBarrel.invoke(context)).isFalse();
        // The same-city barrel fills 8 of the 10 slots.
        assertThat(ids(context)).hasSize(8);
        assertThat(emergencyBarrel.invoke(context)).isTrue();
        // The emergency barrel tops the page up to the full 10.
        assertThat(ids(context)).hasSize(10);

        // Action type 2 asks for the next page, which gets the 2 remaining candidates with none
        // repeated.
        NativeRecommendContext next = nativeRecommendService.listRecommendUser(page(2, "NORMAL"));
        assertThat(ids(next)).hasSize(2).doesNotContainAnyElementsOf(ids(context));
        assertThat(next.getHasSameCity()).isEqualTo((byte) 0);
    }

    @Test
    void aSecondPullDownWithinTheIntervalLeavesOutTheUsersOfTheFirst() {
        livesIn(city);
        for (int i = 1; i <= 8; i++) {
            candidate(userId + i, city, 1, null, null, false);
        }
        NativeRecommendContext first = page(1, "NORMAL");
        // 8 candidates fill exactly two pages of 4.
        first.setPageSize(4);
        List<Long> firstIds = ids(nativeRecommendService.listRecommendUser(first));
        NativeRecommendContext second = page(1, "NORMAL");
        second.setPageSize(4);

        assertThat(firstIds).hasSize(4);
        assertThat(ids(nativeRecommendService.listRecommendUser(second))).hasSize(4).doesNotContainAnyElementsOf(firstIds);
        // The shown-users set expires within cacheInterval. That window is why the second
        // pull-down leaves out the first one's users.
        assertThat(redisTemplate.getExpire("user:recommend:recommended:NORMAL:" + userId))
                .isPositive().isLessThanOrEqualTo(recommendProperties.getCacheInterval().longValue());
    }

    @Test
    void aPageOfOneWhoseSameCityShareRoundsToNoneStillGetsOneUserAndTheNextPageAnother() {
        livesIn(city);
        for (int i = 1; i <= 4; i++) {
            candidate(userId + i, city, 1, null, null, false);
        }
        NativeRecommendContext first = page(1, "NORMAL");
        // At the 8-in-10 same-city share seen above, a page of 1 gets 0 same-city slots. The test
        // checks that the top-up still returns one user.
        first.setPageSize(1);
        List<Long> firstIds = ids(nativeRecommendService.listRecommendUser(first));
        NativeRecommendContext next = page(2, "NORMAL");
        next.setPageSize(1);

        assertThat(firstIds).hasSize(1);
        assertThat(ids(nativeRecommendService.listRecommendUser(next))).hasSize(1).doesNotContainAnyElementsOf(firstIds);
    }

    @Test
    void aUserWhoseOnlySameCityCandidateIsBlockedGetsAnEmptyPage() {
        livesIn(city);
        // The viewer's only candidate is on the user block set added below.
        candidate(userId + 3, city, 1, null, null, false);
        redisSetAdapter.add(RedisConfig.USER_BLOCK_LIMIT, userId + 3);

        NativeRecommendContext context = nativeRecommendService.listRecommendUser(page(1, "NORMAL"));

        assertThat(ids(context)).isEmpty();
        assertThat(context.getHasSameCity()).isEqualTo((byte) 0);
    }

    @Test
    void aFilterKeepsOnlyTheChosenSexAndAges() {
        livesIn(city);
        LocalDate now = LocalDate.now();
        candidate(userId + 1, city, 2, now.minusYears(25), null, false);
        candidate(userId + 2, city, 1, now.minusYears(25), null, false);
        candidate(userId + 3, city, 2, now.minusYears(40), null, false);
        // This uses the FILTER category, which takes sex and an age range.
        NativeRecommendContext filter = page(1, "FILTER");
        filter.setSex((byte) 2);
        filter.setMinAge((byte) 20);
        filter.setMaxAge((byte) 30);

        // userId + 2 is the wrong sex and userId + 3 is 40, outside 20–30, so only userId + 1 is
        // left.
        assertThat(ids(nativeRecommendService.listRecommendUser(filter))).containsExactly(userId + 1);
    }

    private void livesIn(String locationCode) {
        UserLocationEntity location = new UserLocationEntity();
        // The row id is the viewer's id, which is what cleanUp deletes by.
        location.setId(userId);
        location.setUserId(userId);
        location.setLocationCode(locationCode);
        userLocationMapper.insert(location);
    }

    private void candidate(long id, String locationCode, int sex, LocalDate birthday, Long lastNoteId, boolean noteToday) {
        jdbcTemplate.update("INSERT INTO t_recommend_native (user_id, sex, birthday, location_code, last_note_id, last_note_time)"
                + " VALUES (?, ?, ?, ?, ?, ?)", id, sex, birthday, locationCode, lastNoteId,
                noteToday ? LocalDateTime.now() : LocalDateTime.now().minusDays(3));
    }

    private NativeRecommendContext page(int actionType, String category) {
        NativeRecommendContext context = new NativeRecommendContext();
        context.setUserId(userId);
        context.setActionType(actionType);
        context.setRecommendCategory(category);
        context.setPageSize(10);
        return context;
    }

    private static RecommendNative shown(long id, Long lastNoteId) {
        // Only the user id and the note shown are set, which is all the shown set is compared on.
        RecommendNative recommendNative = new RecommendNative();
        recommendNative.setUserId(id);
        recommendNative.setLastNoteId(lastNoteId);
        return recommendNative;
    }

    private static List<Long> ids(NativeRecommendContext context) {
        return context.getResult().stream().map(RecommendNative::getUserId).collect(Collectors.toList());
    }
}

/*
 * Exercises the user auth code service, which keeps each user's auth rights as bits of one
 * combined number. The number is stored both in a Redis hash and in a table row. The first test
 * sets and clears bits, then deletes the cache entry to show that reads and writes fall back to
 * the stored value. The second test grants a role, which brings its own rights, attaches resource
 * ids to rights, and then checks that removing the role removes its rights and their resources but
 * keeps a right granted directly. cleanUp clears the user's cache entries and rows in all three
 * tables.
 */
package com.zennerix.egg.user;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import com.zennerix.egg.common.enums.AuthCodeEnum;
import com.zennerix.egg.common.enums.RoleCodeEnum;
import com.zennerix.egg.user.auth.UserAuthCodeService;
import com.zennerix.egg.user.constant.AuthRedisKey;
import com.zennerix.egg.user.facade.dto.UserAuthResourceDTO;
import com.zennerix.egg.user.mapper.auth.UserAuthCodeMapper;
import com.zennerix.newidea.component.redis.RedisHashMapAdapter;

/** Auth code bits, their resources and roles, kept in Redis and in the tables. */
@SpringBootTest(properties = {"dubbo.protocol.port=20991", "dubbo.application.qos-enable=false"})
class UserAuthCodeTest {

    @Autowired
    private UserAuthCodeService userAuthCodeService;

    @Autowired
    private UserAuthCodeMapper userAuthCodeMapper;

    @Autowired
    private RedisHashMapAdapter redisHashMapAdapter;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    // A boxed, clock-based id keeps each test's rows apart and allows the toString calls in
    // cleanUp.
    private final Long userId = System.nanoTime();

    @AfterEach
    void cleanUp() {
        redisHashMapAdapter.remove(AuthRedisKey.USER_AUTH_CODE, userId.toString());
        redisHashMapAdapter.remove(AuthRedisKey.USER_AUTH_RESOURCE.copy().appendKey(userId.toString()));
        for (String table : Arrays.asList("t_user_auth_code", "t_user_auth_id", "t_user_role")) {
            jdbcTemplate.update("DELETE FROM " + table + " WHERE user_id = ?", userId);
        }
    }

    @Test
    void authCodeBitsAreSetAndClearedWithoutTouchingOthers() {
        // A user with no rights gets a single combined code of 0.
        assertThat(userAuthCodeService.getAuthCombineCode(userId)).containsExactly(0L);
        assertThat(userAuthCodeService.addAuthCode(userId, AuthCodeEnum.FORBID_POST).isSuccess()).isTrue();
        userAuthCodeService.addAuthCode(userId, AuthCodeEnum.VIRTUAL_ADMIN_MANAGE);
        // FORBID_POST is bit 6 and VIRTUAL_ADMIN_MANAGE is bit 9, giving 64 + 512 = 576.
        assertThat(userAuthCodeService.getAuthCombineCode(userId)).containsExactly((1L << 6) | (1L << 9));

        userAuthCodeService.removeAuthCode(userId, AuthCodeEnum.FORBID_POST);
        assertThat(userAuthCodeService.hasAuth(userId, AuthCodeEnum.FORBID_POST)).isFalse();
        assertThat(userAuthCodeService.hasAuth(userId, AuthCodeEnum.VIRTUAL_ADMIN_MANAGE)).isTrue();
        // The table stores the combined code as a decimal string. After bit 6 is cleared, only 512
        // is left.
        assertThat(userAuthCodeMapper.queryByUserId(userId).getAuthCombineCode()).isEqualTo(String.valueOf(1L << 9));

        // without the cache entry the stored code counts, and a new bit keeps it
        redisHashMapAdapter.remove(AuthRedisKey.USER_AUTH_CODE, userId.toString());
        assertThat(userAuthCodeService.hasAuth(userId, AuthCodeEnum.VIRTUAL_ADMIN_MANAGE)).isTrue();
        // The entry is removed again because hasAuth may have refilled it, so addAuthCode also
        // runs without a cache entry.
        redisHashMapAdapter.remove(AuthRedisKey.USER_AUTH_CODE, userId.toString());
        userAuthCodeService.addAuthCode(userId, AuthCodeEnum.FORBID_POST);
        // The stored 512 was kept when bit 6 was added, giving 576 again.
        assertThat(userAuthCodeMapper.queryByUserId(userId).getAuthCombineCode()).isEqualTo(String.valueOf((1L << 6) | (1L << 9)));
    }

    @Test
    void aRoleGrantsItsRightsAndRemovingItClearsThemWithTheirResources() {
        // FORBID_NOTE is granted directly, not through the role.
        userAuthCodeService.addAuthCode(userId, AuthCodeEnum.FORBID_NOTE);
        assertThat(userAuthCodeService.addRole(userId, RoleCodeEnum.CHAT_ROOM_ADMIN).isSuccess()).isTrue();
        // The role alone grants BANNED_TO_POST and RECALL_MESSAGE.
        assertThat(userAuthCodeService.hasAuth(userId, AuthCodeEnum.BANNED_TO_POST)).isTrue();
        assertThat(userAuthCodeService.hasAuth(userId, AuthCodeEnum.RECALL_MESSAGE)).isTrue();

        userAuthCodeService.addResource(userId, AuthCodeEnum.BANNED_TO_POST, Arrays.asList("room1", "room2"));
        userAuthCodeService.addResource(userId, AuthCodeEnum.FORBID_NOTE, "note1");
        userAuthCodeService.removeResource(userId, AuthCodeEnum.BANNED_TO_POST, "room1");
        // Resources report their right as a number: BANNED_TO_POST is 1 and FORBID_NOTE is 7. Only
        // room2 is left after room1 was removed.
        assertThat(userAuthCodeService.getAuthResources(userId)).extracting(UserAuthResourceDTO::getAuthCode, UserAuthResourceDTO::getResourceIds)
                .containsExactlyInAnyOrder(org.assertj.core.groups.Tuple.tuple(1, Arrays.asList("room2")),
                        org.assertj.core.groups.Tuple.tuple(7, Arrays.asList("note1")));

        userAuthCodeService.removeRole(userId, RoleCodeEnum.CHAT_ROOM_ADMIN);
        // Removing the role takes away the rights it granted, but the directly granted FORBID_NOTE
        // stays.
        assertThat(userAuthCodeService.hasAuth(userId, AuthCodeEnum.BANNED_TO_POST)).isFalse();
        assertThat(userAuthCodeService.hasAuth(userId, AuthCodeEnum.FORBID_NOTE)).isTrue();
        // BANNED_TO_POST's resources went with the role, so only FORBID_NOTE's resources are left.
        assertThat(userAuthCodeService.getAuthResources(userId)).extracting(UserAuthResourceDTO::getAuthCode).containsExactly(7);
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM t_user_role WHERE user_id = ?", Integer.class, userId)).isZero();
    }
}

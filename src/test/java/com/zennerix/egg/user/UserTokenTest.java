/*
 * Tests how tokens are created and renewed, both through TokenService and through the renew
 * provider reached over Dubbo. A user's refresh token is cached in Redis under
 * USER_REFRESH_TOKEN_CACHE_KEY with the user id appended, and renewal compares the token it is
 * given against that entry. A refresh token issued a moment ago is kept on renewal, while one with
 * only an hour left is replaced. The test signs and parses tokens with the app token secret from
 * UserProperties, so it can build its own refresh tokens with any expiry it chooses.
 */
package com.zennerix.egg.user;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Date;

import org.apache.dubbo.config.ReferenceConfig;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import com.zennerix.component.jwt.builder.TokenBuildParam;
import com.zennerix.component.jwt.util.JwtUtil;
import com.zennerix.egg.user.constant.RedisConfig;
import com.zennerix.egg.user.facade.bo.UserTokenBO;
import com.zennerix.egg.user.facade.service.UserTokenFacadeService;
import com.zennerix.egg.user.model.dto.token.TokenInfoDTO;
import com.zennerix.egg.user.model.param.token.RenewTokenParam;
import com.zennerix.egg.user.properties.UserProperties;
import com.zennerix.egg.user.token.TokenService;
import com.zennerix.newidea.component.param.BasicParam;
import com.zennerix.newidea.component.redis.KeyGenerator;
import com.zennerix.newidea.component.redis.RedisStringAdapter;

/** Token create and renew, and the renew provider called over Dubbo as the gateway calls it. */
@SpringBootTest(properties = {"dubbo.protocol.port=20991", "dubbo.application.qos-enable=false"})
class UserTokenTest {

    @Autowired
    private TokenService tokenService;

    @Autowired
    private UserProperties userProperties;

    @Autowired
    private RedisStringAdapter redisStringAdapter;

    private final Long userId = System.nanoTime();

    @AfterEach
    void cleanUp() {
        redisStringAdapter.remove(cacheKey());
    }

    @Test
    void renewsTheCachedTokenOverDubboAndAnswersNullWithoutOne() {
        // create caches the refresh token that the renew calls below are compared against.
        TokenInfoDTO created = tokenService.create(userId, new BasicParam(), "TEST");

        ReferenceConfig<UserTokenFacadeService> reference = new ReferenceConfig<>();
        reference.setInterface(UserTokenFacadeService.class);
        reference.setVersion("1.0.0");
        reference.setScope("remote");
        reference.setUrl("dubbo://127.0.0.1:20991");
        UserTokenFacadeService facade = reference.get();
        try {
            UserTokenBO renewed = facade.renewToken(userId);
            // issued a moment ago: inside the critical window the refresh token is kept
            assertThat(renewed.getReNewRefreshToken()).isEqualTo(created.getRefreshToken());
            // The new access token carries the user id as a string claim named userId.
            assertThat(userIdOf(renewed.getReNewAccessToken())).isEqualTo(userId.toString());
            // no cached refresh token (never logged in, or logged out)
            assertThat(facade.renewToken(userId + 1)).isNull();
        } finally {
            reference.destroy();
        }
    }

    @Test
    void outsideTheWindowOnlyTheCachedRefreshTokenRenewsAndIsReplaced() {
        // issued long ago: one hour of its lifetime is left
        String old = refreshToken(userId, new Date(System.currentTimeMillis() + 3600_000L));
        // The hand-built token is cached for an hour, so renew finds it as this user's current
        // refresh token.
        redisStringAdapter.set(cacheKey(), old, 3600);

        // The token is valid, but it does not match the cache entry of userId + 1, so renew
        // refuses it.
        assertThat(tokenService.renew(param(userId + 1, old))).as("token of another user").isNull();

        TokenInfoDTO renewed = tokenService.renew(param(userId, old));
        // With an hour left, the token is outside the window, so renew issues a new refresh token.
        assertThat(renewed.getRefreshToken()).isNotEqualTo(old);
        assertThat(userIdOf(renewed.getAccessToken())).isEqualTo(userId.toString());
        // The cache now holds the new token, and that is why the old one fails in the next call.
        assertThat(redisStringAdapter.get(cacheKey(), String.class)).isEqualTo(renewed.getRefreshToken());
        // the replaced token no longer matches the cache
        assertThat(tokenService.renew(param(userId, old))).isNull();
        // an expired token is refused
        assertThat(tokenService.renew(param(userId, refreshToken(userId, new Date(System.currentTimeMillis() - 1000L))))).isNull();
    }

    // Uses the same claim name and secret as the service. A past expiry date gives the expired
    // token refused at the end of the second test.
    private String refreshToken(Long uid, Date expiration) {
        return JwtUtil.generateToken(TokenBuildParam.create().putClaim("userId", uid.toString())
                .setIssueDate(new Date()).setExpirationTime(expiration).setSignatureKey(userProperties.getAppTokenSecret()));
    }

    // Reads the userId claim of a token parsed with the app token secret.
    private String userIdOf(String token) {
        return JwtUtil.parseToken(token, userProperties.getAppTokenSecret()).getBodyWithString("userId");
    }

    private static RenewTokenParam param(Long uid, String refreshToken) {
        RenewTokenParam param = new RenewTokenParam();
        param.setUserId(uid);
        param.setRefreshToken(refreshToken);
        return param;
    }

    // This is the key under which the service caches this test user's refresh token; it is built
    // again at each use.
    private KeyGenerator cacheKey() {
        return RedisConfig.USER_REFRESH_TOKEN_CACHE_KEY.copy().appendKey(userId);
    }
}

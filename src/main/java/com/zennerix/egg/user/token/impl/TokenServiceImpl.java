/*
 * Issues and renews signed JWT access and refresh tokens for a user id. create signs both tokens
 * with the configured secret. It stores the refresh token in Redis under a per-user key, and renew
 * compares against that key. renew parses the supplied refresh token, optionally checks its userId
 * claim, and rejects it once expired. It may keep a recently issued refresh token and return only
 * a new access token; otherwise it requires the token to equal the cached one before issuing a
 * fresh pair. renewToken runs renew with the cached token itself.
 */
package com.zennerix.egg.user.token.impl;

import cn.hutool.core.date.SystemClock;

import com.alibaba.fastjson.JSON;
import com.zennerix.component.jwt.bo.JwtTokenBO;
import com.zennerix.component.jwt.builder.TokenBuildParam;
import com.zennerix.component.jwt.util.JwtUtil;
import com.zennerix.egg.user.constant.RedisConfig;
import com.zennerix.egg.user.enums.RenewTokenSceneEnum;
import com.zennerix.egg.user.facade.bo.UserTokenBO;
import com.zennerix.egg.user.model.dto.token.TokenInfoDTO;
import com.zennerix.egg.user.model.param.token.RenewTokenParam;
import com.zennerix.egg.user.properties.UserProperties;
import com.zennerix.egg.user.token.TokenService;
import com.zennerix.newidea.component.param.BasicParam;
import com.zennerix.newidea.component.redis.DistributedLock;
import com.zennerix.newidea.component.redis.KeyGenerator;
import com.zennerix.newidea.component.redis.RedisStringAdapter;
import com.zennerix.newidea.component.tools.DateUtils;
import com.google.common.base.Preconditions;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Token服务类
 */
@Service
public class TokenServiceImpl implements TokenService {
	private static final Logger log = LoggerFactory.getLogger(TokenServiceImpl.class);

	private RedisStringAdapter redisStringAdapter;

	private UserProperties userProperties;

	private DistributedLock distributedLock;

	@Override
	public TokenInfoDTO renew(RenewTokenParam param) {
		Preconditions.checkNotNull(param.getUserId());
		Preconditions.checkNotNull(param.getRefreshToken());
		String requestRefreshToken = param.getRefreshToken();
		String secretKey = userProperties.getAppTokenSecret();
		JwtTokenBO jwtTokenBO = JwtUtil.parseToken(requestRefreshToken, secretKey);
		// When this check is enabled, a token whose userId claim differs from the requested id
		// yields null rather than an error.
		if (userProperties.getEnableCheckMatch()){
			String userIdFormToken = jwtTokenBO.getBodyWithString("userId");
			if (!Objects.equals(userIdFormToken, param.getUserId().toString())){
				log.error("[{}]使用的refreshToken与用户ID不匹配", param.getUserId());
				return null;
			}
		}
		long expiredTime = jwtTokenBO.getExpirationDate().getTime();
		// SystemClock.now() is epoch milliseconds, the same unit as getTime(), so a refresh token
		// past its expiry returns null.
		if (expiredTime < SystemClock.now()) {
			log.info("[{}]refreshToken已过期", param.getUserId());
			return null;
		}
		if (userProperties.isEnableRefreshTokenCritical()){
			// diffSeconds is the remaining lifetime, and pastSeconds is the time since issue,
			// provided the lifetime setting has not changed since the token was created. For
			// example, with a 2592000 s lifetime and 2591000 s remaining, pastSeconds is 1000.
			// Under a 3600 s threshold the token is kept, the cache is neither read nor rewritten,
			// and only an access token is built.
			long diffSeconds = (expiredTime - SystemClock.now()) / 1000;
			long pastSeconds = userProperties.getRefreshTokenExpiredSeconds() - diffSeconds;
			// The userId claim is compared here even when the match check above is disabled. A
			// mismatch does not return; it falls through to the cache comparison.
			if (pastSeconds < userProperties.getRefreshRebuildCriticalSeconds()
					&& Objects.equals(jwtTokenBO.getBodyWithString("userId"), param.getUserId().toString())){
				if (log.isDebugEnabled()){
					log.debug("用户[{}]活跃时间较短，继续沿用RefreshToken", param.getUserId());
				}
				return TokenInfoDTO
						.builder()
						.refreshToken(param.getRefreshToken())
						.accessToken(doCreateAccessToken(param.getUserId(), secretKey))
						.build();
			}
		}
		// From here the supplied token must equal the cached one. A missing cache entry or a
		// different token, such as one replaced by a later create, gives null.
		String cacheRefreshToken = getCacheRefreshToken(param.getUserId());
		if (log.isDebugEnabled()){
			log.debug("重新请求accessToken，用户：{}, 场景：{}", param.getUserId(), param.getScene());
		}
		if (null == cacheRefreshToken) { // 表示已经失效
			log.info("[{}] 缓存中不存在对应的RefreshToken, 场景：{}", param.getUserId(), param.getScene());
			return null;
		}
		if (!requestRefreshToken.equals(cacheRefreshToken)) {
			log.warn("请求提供的RefreshToken与缓存不一致，uid：{},场景：{}"
				, param.getUserId(), param.getScene());
			return null;
		}
		// The request param itself serves as the BasicParam, and its scene is passed as the create
		// scene. The new refresh token is written to the cache, so the token just presented no
		// longer matches it.
		return create(param.getUserId(), param, param.getScene());
	}

	/**
	 * Reads the key that createRefreshToken writes: the shared refresh-token prefix followed by
	 * the user id.
	 */
	private String getCacheRefreshToken(Long userId) {
		KeyGenerator key = RedisConfig.USER_REFRESH_TOKEN_CACHE_KEY.copy().appendKey(userId);
		return redisStringAdapter.get(key, String.class);
	}


	@Override
	public TokenInfoDTO create(Long userId, BasicParam basicParam, String scene) {
		String secretKey = userProperties.getAppTokenSecret();
		// Building the refresh token also writes it to Redis. Both tokens carry only the userId
		// claim, an issue date and their own expiry.
		TokenInfoDTO tokenInfoDTO = TokenInfoDTO.builder()
			.refreshToken(createRefreshToken(userId, secretKey))
			.accessToken(doCreateAccessToken(userId, secretKey))
			.build();
		if (log.isDebugEnabled()) {
			log.debug("创建用户Token信息, 场景:{}，用户id:{}", scene, userId);
		}
		return tokenInfoDTO;
	}

	private String doCreateAccessToken(Long userId, String key) {
		// Expiry is now plus the configured access lifetime in seconds. Access tokens are not
		// cached, so renew never checks one.
		Date accessTokenExpiredDate = DateUtils.addField(new Date(), Calendar.SECOND, userProperties.getAccessTokenExpiredSeconds());
		return JwtUtil.generateToken(TokenBuildParam
			.create()
			.putClaim("userId", userId.toString())
			.setIssueDate(new Date())
			.setExpirationTime(accessTokenExpiredDate)
			.setSignatureKey(key)
		);
	}

	/**
	 * The cached refresh token is fed back into renew, so the equality check only fails if the
	 * cache changes in between. Null is returned when nothing is cached or renew rejects the
	 * token.
	 */
	@Override
	public UserTokenBO renewToken(Long uid) {
		RenewTokenParam param = new RenewTokenParam();
		String cacheRefreshToken = getCacheRefreshToken(uid);
		if (cacheRefreshToken == null) {
			return null;
		}
		param.setUserId(uid);
		param.setRefreshToken(cacheRefreshToken);
		param.setScene(RenewTokenSceneEnum.GATEWAY_RENEW_TOKEN.name());
		TokenInfoDTO tokenInfoDTO = this.renew(param);
		if (tokenInfoDTO == null) {
			return null;
		}
		UserTokenBO userTokenBO = new UserTokenBO();
		userTokenBO.setReNewAccessToken(tokenInfoDTO.getAccessToken());
		userTokenBO.setReNewRefreshToken(tokenInfoDTO.getRefreshToken());
		return userTokenBO;
	}

	private String createRefreshToken(Long userId, String key) {
		Date refreshTokenExpiredDate = DateUtils.addField(new Date(), Calendar.SECOND, userProperties.getRefreshTokenExpiredSeconds());
		String refreshToken = JwtUtil.generateToken(TokenBuildParam
			.create()
			.putClaim("userId", userId.toString())
			.setIssueDate(new Date())
			.setExpirationTime(refreshTokenExpiredDate)
			.setSignatureKey(key)
		);
		KeyGenerator cacheKey = RedisConfig.USER_REFRESH_TOKEN_CACHE_KEY.copy().appendKey(userId);
		// The third argument is the same seconds value used for the token's own expiry.
		redisStringAdapter.set(cacheKey, refreshToken, userProperties.getRefreshTokenExpiredSeconds());
		return refreshToken;
	}

	public TokenServiceImpl(RedisStringAdapter redisStringAdapter, UserProperties userProperties,
							DistributedLock distributedLock) {
		this.redisStringAdapter = redisStringAdapter;
		this.userProperties = userProperties;
		this.distributedLock = distributedLock;
	}
}

// Stand-in for the maker's component library (not served by any registry): HMAC-signed JWTs on com.auth0 java-jwt.
package com.zennerix.component.jwt.util;

import com.auth0.jwt.JWT;
import com.auth0.jwt.JWTCreator;
import com.auth0.jwt.algorithms.Algorithm;
import com.zennerix.component.jwt.bo.JwtTokenBO;
import com.zennerix.component.jwt.builder.TokenBuildParam;

public final class JwtUtil {
    private static final long TEN_YEARS_SECONDS = 10L * 365 * 24 * 3600;

    private JwtUtil() {
    }

    public static String generateToken(TokenBuildParam param) {
        JWTCreator.Builder builder = JWT.create()
                .withIssuedAt(param.getIssueDate())
                .withExpiresAt(param.getExpirationTime());
        param.getClaims().forEach(builder::withClaim);
        return builder.sign(Algorithm.HMAC256(param.getSignatureKey()));
    }

    /** Verifies the signature; an expired token still parses, so that the caller can read its expiry. */
    public static JwtTokenBO parseToken(String token, String secret) {
        return new JwtTokenBO(JWT.require(Algorithm.HMAC256(secret))
                .acceptExpiresAt(TEN_YEARS_SECONDS)
                .build()
                .verify(token));
    }
}

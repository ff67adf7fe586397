// Stand-in for the maker's component library (not served by any registry): what a JWT is built from.
package com.zennerix.component.jwt.builder;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Getter;

@Getter
public class TokenBuildParam {
    private final Map<String, String> claims = new LinkedHashMap<>();
    private Date issueDate;
    private Date expirationTime;
    private String signatureKey;

    public static TokenBuildParam create() {
        return new TokenBuildParam();
    }

    public TokenBuildParam putClaim(String name, String value) {
        claims.put(name, value);
        return this;
    }

    public TokenBuildParam setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
        return this;
    }

    public TokenBuildParam setExpirationTime(Date expirationTime) {
        this.expirationTime = expirationTime;
        return this;
    }

    public TokenBuildParam setSignatureKey(String signatureKey) {
        this.signatureKey = signatureKey;
        return this;
    }
}

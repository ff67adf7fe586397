// Stand-in for the maker's component library (not served by any registry): a verified JWT.
package com.zennerix.component.jwt.bo;

import java.util.Date;

import com.auth0.jwt.interfaces.DecodedJWT;

public class JwtTokenBO {
    private final DecodedJWT jwt;

    public JwtTokenBO(DecodedJWT jwt) {
        this.jwt = jwt;
    }

    public String getBodyWithString(String claim) {
        return jwt.getClaim(claim).asString();
    }

    public Date getExpirationDate() {
        return jwt.getExpiresAt();
    }
}

/*
 * Holds a renewed access token and a renewed refresh token, serializable as one pair.
 */
package com.zennerix.egg.user.facade.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class UserTokenBO implements Serializable {
    private static final long serialVersionUID = -6225111352537612979L;

    private String reNewAccessToken;
    private String reNewRefreshToken;
}

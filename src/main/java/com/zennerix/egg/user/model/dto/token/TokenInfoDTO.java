/*
 * Access and refresh token pair, buildable with Lombok's builder.
 */
package com.zennerix.egg.user.model.dto.token;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@ApiModel(description = "Token信息")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TokenInfoDTO {

    @ApiModelProperty("访问token")
    private String accessToken;

    @ApiModelProperty("刷新token")
    private String refreshToken;
}

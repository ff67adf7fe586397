/*
 * Request body for setting a user's native place, sent both as a region code and as its display
 * name.
 */
package com.zennerix.egg.user.model.param;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 用户籍贯参数
 */
@Data
public class UserHomeTownParam {

    @ApiModelProperty("用户id")
    private Long userId;

    @ApiModelProperty("籍贯编码")
    private String hometownCode;

    @ApiModelProperty("籍贯名称")
    private String hometownName;
}

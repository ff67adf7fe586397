/*
 * Request body for setting a user's birthday; birthday is a java.util.Date, so it carries a
 * time-of-day part as well.
 */
package com.zennerix.egg.user.model.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 功能描述: 用户生日传参实体
 */
@ApiModel("用户生日传参实体")
@Data
public class UserBirthParam {

    @ApiModelProperty("用户ID")
    private Long userId;

    @ApiModelProperty("生日")
    private Date birthday;
}

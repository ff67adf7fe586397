package com.zennerix.egg.user.model.bo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 用户信息(个人介绍)
 */
@Data
public class UserInformationBO {

    /**
     * 个人简介
     */
    @ApiModelProperty(value = "个人简介")
    private String personalProfile;

    /**
     * 默认个人简介 true 默认 false 不是默认
     */
    @ApiModelProperty(value = "是否默认个人简介 true 默认 false 不是默认")
    private Boolean isDefaultPersonalProfile;

    /**
     * 生日日期
     */
    @ApiModelProperty(value = "生日日期")
    private Date birthday;

}

/*
 * Describes a risk prompt raised during login: a title and content to show, plus a flag telling
 * the client whether to pop the message at all.
 */
package com.zennerix.egg.user.model.dto.login;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@ApiModel(description = "用户登录风险结果信息")
public class LoginRiskResultDTO {

    @ApiModelProperty("标题")
    private String title;

    @ApiModelProperty("内容")
    private String content;

    @ApiModelProperty("是否弹出信息 true：弹 false:不弹")
    private Boolean popInfo;

}

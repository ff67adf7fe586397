/*
 * Three Boolean prompts for missing profile data; each starts null, which is distinct from false.
 */
package com.zennerix.egg.user.model.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 用户账户的素材引导信息：各项资料是否还需要引导用户填写
 */
@Data
public class UserAccountMaterialGuideDTO {

    @ApiModelProperty("是否引导设置头像")
    private Boolean headImgGuide;

    @ApiModelProperty("是否引导设置昵称")
    private Boolean nicknameGuide;

    @ApiModelProperty("是否引导填写个人简介")
    private Boolean personalProfileGuide;
}

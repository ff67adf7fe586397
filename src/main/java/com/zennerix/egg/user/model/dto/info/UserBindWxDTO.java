/*
 * Reports whether a user has bound WeChat, plus a food count.
 */
package com.zennerix.egg.user.model.dto.info;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Builder;
import lombok.Data;

@Builder
@Data
@ApiModel("用户绑定微信dTO")
public class UserBindWxDTO {

    @ApiModelProperty("是否绑定")
    private Boolean isBind;

    /**
     * Any field not given to the builder stays null.
     */
    @ApiModelProperty("粮食数")
    private Integer foodsNum;
}

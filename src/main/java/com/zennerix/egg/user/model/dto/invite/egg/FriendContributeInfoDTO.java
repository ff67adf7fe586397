/*
 * Holds how much food a friend has contributed and how much is still waiting to be received;
 * Lombok @Data supplies accessors, equals, hashCode and toString.
 */
package com.zennerix.egg.user.model.dto.invite.egg;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 好友贡献粮食信息
 */
@ApiModel("好友贡献粮食信息")
@Data
public class FriendContributeInfoDTO {

    @ApiModelProperty("贡献粮食数量")
    private Integer contributeFoodsNum;
    @ApiModelProperty("待领取粮食数量")
    private Integer waitReceiveFoodsNum;
}

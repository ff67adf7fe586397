/*
 * Holds a user's available coupon, food and card counts as a Lombok @Data bean with generated
 * accessors, equals and hashCode.
 */
package com.zennerix.egg.user.model.dto.homepage;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 用户账户统计dto
 */
@ApiModel("蛋蛋佳用户账户统计信息")
@Data
public class EggAccountDTO {

    @ApiModelProperty("可用蛋票数量")
    private Integer eggCouponNum;

    @ApiModelProperty("可用粮食数")
    private Integer foodsNum;

    @ApiModelProperty("可用卡券数")
    private Integer cardNum;
}

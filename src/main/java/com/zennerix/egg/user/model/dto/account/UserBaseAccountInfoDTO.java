/*
 * Holds a user's id with usable egg and egg-coupon counts, built through Lombok.
 */
package com.zennerix.egg.user.model.dto.account;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@ApiModel(description = "用户账户基本信息")
@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@NoArgsConstructor
@Builder
public class UserBaseAccountInfoDTO {

    @ApiModelProperty(value = "用户id")
    private Long userId;

    @ApiModelProperty(value = "我的鸡蛋数量")
    private Integer usableEggNum;

    @ApiModelProperty(value = "我的蛋票数量")
    private Integer usableEggCouponNum;


}

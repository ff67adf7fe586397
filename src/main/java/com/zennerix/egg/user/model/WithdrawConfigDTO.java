/*
 * Data holder describing one withdrawal option for the API: its id, amount, allowed withdrawal
 * count and whether withdrawal is enabled; Lombok generates accessors.
 */
package com.zennerix.egg.user.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

@Data
@ApiModel(description = "提现信息")
public class WithdrawConfigDTO {

    @ApiModelProperty("提现选项对应的ID")
    private Long withdrawId;

    @ApiModelProperty("金额")
    private BigDecimal amount;

    @ApiModelProperty("可提现次数")
    private Integer withdrawNumber;

    @ApiModelProperty("是否可以提现")
    private Boolean enableWithdraw;
}

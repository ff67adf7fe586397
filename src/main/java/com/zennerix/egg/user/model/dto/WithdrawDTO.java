/*
 * Response body for the withdrawal screen, combining the per-user withdrawal configuration
 * options, the cash currently available to withdraw and the reason the previous withdrawal failed.
 */
package com.zennerix.egg.user.model.dto;

import com.zennerix.egg.user.model.WithdrawConfigDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * 提现金额实体对象
 *
 */
@Data
@ApiModel(description = "提现相关信息")
public class WithdrawDTO {

    @ApiModelProperty(value = "提现列表(对应用户提现配置相关信息)")
    private List<WithdrawConfigDTO> withdrawConfigDTOList;

    @ApiModelProperty(value = "可提现金额")
    private BigDecimal availableCash;

    /**
     * Stays null when the previous withdrawal did not fail, so callers must null-check before
     * showing it.
     */
    @ApiModelProperty(value = "提现失败原因(上次提现失败原因，没有则为null)")
    private String failMsg;
}

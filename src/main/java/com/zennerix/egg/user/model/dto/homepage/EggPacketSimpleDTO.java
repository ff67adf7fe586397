/*
 * Holds one wallet balance as a BigDecimal, with accessors generated by Lombok @Data.
 */
package com.zennerix.egg.user.model.dto.homepage;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 描述:
 * 蛋蛋佳钱包简易DTO
 */
@Data
@ApiModel("蛋蛋佳钱包简易DTO")
public class EggPacketSimpleDTO {

	/**
	 * BigDecimal keeps the amount exact, with no floating-point rounding.
	 */
	@ApiModelProperty("可用余额")
	private BigDecimal enableAmount;

	public EggPacketSimpleDTO() {

	}
}

/*
 * Brief medal details: id, name, thumbnail link and level, as a Lombok data object.
 */
package com.zennerix.egg.user.model.dto.info;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 描述:
 * 简易勋章信息
 */
@Data
@ApiModel("简易勋章信息")
public class SimpleMedalDTO {

	@ApiModelProperty("勋章的缩略图url地址")
	private String thumbnailUrl;

	@ApiModelProperty("勋章id")
	private Long medalId;

	@ApiModelProperty("勋章的名称")
	private String medalName;

	@ApiModelProperty("勋章的等级, 定制勋章的等级为0")
	private Integer level;

	/**
	 * Leaves every field null until the setters fill it.
	 */
	public SimpleMedalDTO() {}
}

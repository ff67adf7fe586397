/*
 * Lombok data holder for a virtual goods item's title, id and picture.
 */
package com.zennerix.egg.user.dto;

import lombok.Data;

/**
 * @Description 虚拟商品
 **/
@Data
public class CommodityGoodsDTO {

	private String commodityTitle;
	private Long goodsId;
	private String mainPic;
}

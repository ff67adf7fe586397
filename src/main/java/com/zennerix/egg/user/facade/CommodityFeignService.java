/*
 * Spring service whose goods lookup by ID returns null rather than a ResponseEntity, so callers
 * must check for null first.
 */
package com.zennerix.egg.user.facade;

import com.zennerix.egg.user.dto.CommodityGoodsDTO;

import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

/**
 * 商品服务
 *
 */
@Service
public class CommodityFeignService {

	public ResponseEntity<CommodityGoodsDTO> getBriefGoodsById(String goodsId) {
		return null;
	}
}

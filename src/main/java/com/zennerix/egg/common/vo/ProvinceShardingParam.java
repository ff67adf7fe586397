package com.zennerix.egg.common.vo;

/**
 * 根据省份分表,只需要实现IProvicneSharding
 */
public class ProvinceShardingParam {
}

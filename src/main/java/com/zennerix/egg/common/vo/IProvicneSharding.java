/*
 * Implementers expose a Long province value, the only member here.
 */
package com.zennerix.egg.common.vo;

/**
 * 省份分表
 */
public interface IProvicneSharding {

    Long getProvince();
}

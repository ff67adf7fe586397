/*
 * Implementers expose a string id, the interface's only member.
 */
package com.zennerix.egg.common.vo;

/**
 * 设备分表接口
 */
public interface IEquipmentSharding {
    String getId();
}

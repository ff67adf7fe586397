/*
 * Implementers expose a Long kind id, the only member here.
 */
package com.zennerix.egg.common.vo;

public interface IKindIdSharding {

    Long getKindId();

}

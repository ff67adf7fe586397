/*
 * Implementers expose a Long user id, the only member here.
 */
package com.zennerix.egg.common.vo;

public interface IUserIdSharding {
    Long getUserId();
}

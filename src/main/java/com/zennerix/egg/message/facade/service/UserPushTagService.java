/*
 * Declares a single service operation that takes a user id and a location string.
 */
package com.zennerix.egg.message.facade.service;

public interface UserPushTagService {

    void setLocation(Long userId, String location);

}

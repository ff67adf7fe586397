/*
 * Declares one operation that takes an Integer and returns a list of UserInfoDTO.
 */
package com.zennerix.egg.user.support;

import com.zennerix.egg.user.model.dto.UserInfoDTO;

import java.util.List;

public interface VirtualUserService {
    List<UserInfoDTO> listVirtualUser(Integer number);
}

/*
 * Looks up the registration log record for a given user id.
 */
package com.zennerix.egg.user.register;

import com.zennerix.egg.user.model.entity.UserRegisterLogEntity;

public interface UserRegisterService {

    UserRegisterLogEntity selectByUserId(Long userId);

}

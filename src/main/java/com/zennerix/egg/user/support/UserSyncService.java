/*
 * Declares a single synchronisation operation that is driven by a UserSyncParam.
 */
package com.zennerix.egg.user.support;

import com.zennerix.egg.user.param.UserSyncParam;

/**
 * 用户同步接口
 *
 */
public interface UserSyncService {
    void sync(UserSyncParam userSyncParam);

}

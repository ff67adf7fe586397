/*
 * Declares saving and lookup of per-user login history: storing records, checking whether a device
 * identifier is already known for a user, and fetching the first or last record.
 */
package com.zennerix.egg.user.login;

import com.zennerix.egg.user.model.vo.UserLoginHistory;
import com.zennerix.newidea.component.bo.Message;
import com.zennerix.newidea.component.param.BasicParam;

public interface UserLoginHistoryService {

    void save(UserLoginHistory loginHistory);

    Message isDeviceExist(Long userId, String androidId);

    Message isDeviceExistByDeviceId(Long userId,String deviceId);
    void save(String username,BasicParam param,Long userId,String code);

    UserLoginHistory selectFirst(Long userId);

    UserLoginHistory selectLast(Long userId);
}

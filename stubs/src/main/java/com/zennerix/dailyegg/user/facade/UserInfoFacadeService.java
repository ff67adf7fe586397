// Stand-in for a type of the daily-egg service's API (another service, not served by any registry).
package com.zennerix.dailyegg.user.facade;

import com.zennerix.dailyegg.user.dto.UserInfoDTO;

public interface UserInfoFacadeService {

    /** the user, null when there is none */
    UserInfoDTO loadUserInfo(Long userId);

    /** version of the client the user registered with */
    String getUserRegClientVersion(Long userId);
}

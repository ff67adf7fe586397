// Stand-in provider for the daily-egg service's UserInfoFacadeService (another service, not served by any
// registry): answers the users it holds (put in with hold) and the client version each registered with.
package com.zennerix.standin.dailyegg;

import com.zennerix.dailyegg.user.dto.UserInfoDTO;
import com.zennerix.dailyegg.user.facade.UserInfoFacadeService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.dubbo.config.annotation.DubboService;

@DubboService(version = "1.0.0")
public class UserInfoFacadeServiceStandIn implements UserInfoFacadeService {

    private final Map<Long, UserInfoDTO> users = new ConcurrentHashMap<>();

    private final Map<Long, String> regClientVersions = new ConcurrentHashMap<>();

    /** the user, null for a user it does not hold */
    @Override
    public UserInfoDTO loadUserInfo(Long userId) {
        UserInfoDTO user = userId == null ? null : users.get(userId);
        return user == null ? null : new UserInfoDTO(user.getNickName(), user.getHeadImg(), user.getCreateTime());
    }

    /** null for a user it does not hold */
    @Override
    public String getUserRegClientVersion(Long userId) {
        return userId == null ? null : regClientVersions.get(userId);
    }

    /** puts a user in (or replaces it) */
    public void hold(Long userId, UserInfoDTO user, String regClientVersion) {
        users.put(userId, user);
        if (regClientVersion == null) {
            regClientVersions.remove(userId);
        } else {
            regClientVersions.put(userId, regClientVersion);
        }
    }
}

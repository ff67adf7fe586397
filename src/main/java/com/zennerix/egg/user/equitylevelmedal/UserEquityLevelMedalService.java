/*
 * Reads users' equity level and medal data, either for a batch of user IDs or for one user, plus a
 * medal count per user.
 */
package com.zennerix.egg.user.equitylevelmedal;

import com.zennerix.egg.user.model.equitylevelmedal.UserEquityLevelInfoDTO;
import com.zennerix.egg.user.model.equitylevelmedal.UserEquityLevelMedalInfoDTO;

import java.util.List;

public interface UserEquityLevelMedalService {

    List<UserEquityLevelMedalInfoDTO> getEquityLevelMedalList(List<Long> userIds);

    UserEquityLevelMedalInfoDTO getEquityLevelMedalInfo(Long userId);

    List<UserEquityLevelInfoDTO> getEquityLevelInfoList(List<Long> userIds, Boolean simple);

    int getUserMedalNum(Long userId);
}

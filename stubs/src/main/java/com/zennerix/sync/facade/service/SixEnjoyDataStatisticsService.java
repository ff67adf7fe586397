// Stand-in for a type of the sync (Six Enjoy / Huola) service's API (another service, not served by any registry).
package com.zennerix.sync.facade.service;

import com.zennerix.sync.facade.dto.UserAssociateDataDTO;
import com.zennerix.sync.facade.dto.UserCouponsStatisticsDTO;
import com.zennerix.sync.facade.dto.UserUseEggNumDTO;

import java.util.List;

public interface SixEnjoyDataStatisticsService {

    UserCouponsStatisticsDTO getCouponsStatistics(Long userId);

    UserAssociateDataDTO getUserAssociateData(Long userId, Boolean isCompany);

    List<UserUseEggNumDTO> getUserUseEggNumMaxList();
}

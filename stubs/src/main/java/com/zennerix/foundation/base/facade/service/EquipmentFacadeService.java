// Stand-in for a type of the foundation service's API (another service, not served by any registry).
package com.zennerix.foundation.base.facade.service;

import com.zennerix.foundation.base.facade.bo.EquipmentBO;
import com.zennerix.foundation.base.facade.dto.EquipmentAppInfoDTO;

import java.util.List;

public interface EquipmentFacadeService {

    Long reportEquipment(EquipmentBO equipmentBO);

    Boolean judgeNewUser(Long equipmentId);

    List<EquipmentAppInfoDTO> queryInstallAppList(Long equipmentId);
}

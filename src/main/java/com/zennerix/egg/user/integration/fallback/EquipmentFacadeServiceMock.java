/*
 * Fallback for the equipment facade that logs nothing and returns neutral values: equipment id 0,
 * not a new user, and an empty app list.
 */
package com.zennerix.egg.user.integration.fallback;

import com.zennerix.foundation.base.facade.bo.EquipmentBO;
import com.zennerix.foundation.base.facade.dto.EquipmentAppInfoDTO;
import com.zennerix.foundation.base.facade.service.EquipmentFacadeService;
import com.google.common.collect.Lists;

import java.util.List;

public class EquipmentFacadeServiceMock implements EquipmentFacadeService {

    public Long reportEquipment(EquipmentBO equipmentBO) {
        return 0L;
    }

    /**
     * False makes the device count as a returning user.
     */
    public Boolean judgeNewUser(Long equipmentId) {
        return false;
    }

    /**
     * A new mutable list each call, so callers may add to it.
     */
    public List<EquipmentAppInfoDTO> queryInstallAppList(Long equipmentId) {
        return Lists.newArrayList();
    }
}

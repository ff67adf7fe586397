/*
 * Builds device data for the user module by creating an EquipmentDTO locally from the given id,
 * with no lookup.
 */
package com.zennerix.egg.user.integration;

import com.zennerix.egg.user.dto.EquipmentDTO;

import org.springframework.stereotype.Service;

/**
 * @desc: 暂不当前模块整合
 */
@Service
public class BizIntegrationService {

    public EquipmentDTO getDevice(String deviceId) {
        EquipmentDTO equipmentDTO = new EquipmentDTO();
        equipmentDTO.setId(deviceId);
        return equipmentDTO;
    }
}

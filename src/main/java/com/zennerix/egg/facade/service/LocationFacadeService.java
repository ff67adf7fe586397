package com.zennerix.egg.facade.service;

import com.zennerix.egg.facade.dto.LocationDetailDTO;

/**
 * 地区相关服务
 */
public interface LocationFacadeService {
    /**
     * 获取地区的明细信息
     *
     * @param code 地区code
     * @return 查询结果
     */
    LocationDetailDTO getLocationDetailByCode(String code);

}

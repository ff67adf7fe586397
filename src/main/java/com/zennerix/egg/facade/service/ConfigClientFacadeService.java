package com.zennerix.egg.facade.service;

import com.zennerix.egg.facade.dto.ClientConfigParam;

/**
 * 客户端要获取的配置
 */
public interface ConfigClientFacadeService {
    /**
     * 获取特定的客户端配置
     * @param clientConfigParam 参数对象
     * @return 结果
     */
    String getSpecificConfig(ClientConfigParam clientConfigParam);
}

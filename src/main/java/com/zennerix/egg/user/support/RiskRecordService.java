package com.zennerix.egg.user.support;

import com.zennerix.egg.user.model.param.RiskParam;

/**
 * 风控服务
 **/
public interface RiskRecordService {

    /**
     * 校验设备的合法性
     *
     * @param riskParam 风控参数
     * @return 校验结果
     */
    Boolean checkRiskDevice(RiskParam riskParam);
}

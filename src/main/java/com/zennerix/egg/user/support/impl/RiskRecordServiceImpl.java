/*
 * Checks whether a device is risky. It gives the RiskParam a fresh sequence ID, then hands it,
 * with the risk record mapper, to a new IdentifyRiskSaf, whose Boolean result is returned
 * unchanged.
 */
package com.zennerix.egg.user.support.impl;

import com.zennerix.egg.user.mapper.RiskRecordMapper;
import com.zennerix.egg.user.model.param.RiskParam;
import com.zennerix.egg.user.support.RiskRecordService;
import com.zennerix.egg.user.support.saf.IdentifyRiskSaf;
import com.zennerix.newidea.component.uuid.config.SequenceHolder;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 风险服务
 **/
@Service
public class RiskRecordServiceImpl implements RiskRecordService {

    private static final Logger log = LoggerFactory.getLogger(RiskRecordServiceImpl.class);
    @Resource
    private RiskRecordMapper riskRecordMapper;

    @Override
    public Boolean checkRiskDevice(RiskParam riskParam) {
        // The caller's RiskParam is changed in place. Each call overwrites its ID with the next
        // value from SequenceHolder before the check runs.
        long nextId = SequenceHolder.nextLongId();
        riskParam.setId(nextId);
        // A new IdentifyRiskSaf is created for each call, so this class keeps no check state
        // between calls. Persistence goes through the mapper that is passed in.
        IdentifyRiskSaf identifyRiskSaf = new IdentifyRiskSaf();
        return identifyRiskSaf.checkRiskDevice(riskParam, riskRecordMapper);
    }
}

/*
 * Implements the statistics service with fixed results and no remote call. Coupon and associate
 * data come back as builder-made DTOs with every listed count set to zero, and the max-egg list is
 * empty.
 */
package com.zennerix.egg.user.integration.fallback.sync;

import com.zennerix.sync.facade.dto.UserAssociateDataDTO;
import com.zennerix.sync.facade.dto.UserCouponsStatisticsDTO;
import com.zennerix.sync.facade.dto.UserUseEggNumDTO;
import com.zennerix.sync.facade.service.SixEnjoyDataStatisticsService;
import com.google.common.collect.Lists;

import java.util.List;

public class SixEnjoyDataStatisticsServiceMock implements SixEnjoyDataStatisticsService {

    @Override
    public UserCouponsStatisticsDTO getCouponsStatistics(Long userId) {
        return UserCouponsStatisticsDTO.builder()
                .cardCoupon(0)
                .eggCoupon(0)
                .build();
    }

    @Override
    public UserAssociateDataDTO getUserAssociateData(Long userId, Boolean isCompany) {
        // isCompany is ignored, so company and personal users get the same zeros.
        return UserAssociateDataDTO.builder()
                .associateNum(0)
                .equipmentNum(0)
                .orderNumByDay(0)
                .orderNumByMonth(0)
                .orderNumByWeek(0)
                .build();
    }

    @Override
    public List<UserUseEggNumDTO> getUserUseEggNumMaxList() {
        // A new mutable list rather than null, so callers can iterate it without a null check.
        return Lists.newLinkedList();
    }
}

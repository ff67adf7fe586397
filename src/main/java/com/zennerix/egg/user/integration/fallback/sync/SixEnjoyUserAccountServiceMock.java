/*
 * Implements the account service so that each foods and eggs add or subtract returns false and
 * changes no balance; SixEnjoyUserAccountIntegrationService's failfast reference names this class
 * as its mock.
 */
package com.zennerix.egg.user.integration.fallback.sync;

import com.zennerix.sync.facade.service.SixEnjoyUserAccountService;

public class SixEnjoyUserAccountServiceMock implements SixEnjoyUserAccountService {
    @Override
    public Boolean addFoodsNum(Long userId, Integer foodsNum, String remark) {
        return false;
    }

    @Override
    public Boolean subFoodsNum(Long userId, Integer foodsNum, String remark) {
        return false;
    }

    @Override
    public Boolean addEggsNum(Long userId, Integer eggsNum, String remark) {
        return false;
    }

    @Override
    public Boolean subEggsNum(Long userId, Integer eggsNum, String remark) {
        return false;
    }
}

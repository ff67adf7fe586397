/*
 * Reads a user's account row by userId and changes its egg and food balances through
 * UserAccountMapper, reporting a change as true only when the mapper's count of affected rows is
 * above zero. baseInfo builds on getUserAccountInfo, and the area update goes straight to
 * SixEnjoyUserAreaIntegrationService. The service keeps no state beyond its two injected
 * collaborators.
 */
package com.zennerix.egg.user.account.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.zennerix.egg.user.account.UserAccountService;
import com.zennerix.egg.user.dto.LocationDTO;
import com.zennerix.egg.user.integration.sync.SixEnjoyUserAreaIntegrationService;
import com.zennerix.egg.user.mapper.UserAccountMapper;
import com.zennerix.egg.user.model.dto.account.UserBaseAccountInfoDTO;
import com.zennerix.egg.user.model.entity.UserAccountEntity;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 用户账户(t_user_account)：鸡蛋与粮食的增减，扣减时余量不足则拒绝
 */
@Service
public class UserAccountServiceImpl implements UserAccountService {

    private static final Logger log = LoggerFactory.getLogger(UserAccountServiceImpl.class);

    private final UserAccountMapper userAccountMapper;

    private final SixEnjoyUserAreaIntegrationService sixEnjoyUserAreaIntegrationService;

    public UserAccountServiceImpl(UserAccountMapper userAccountMapper,
                                  SixEnjoyUserAreaIntegrationService sixEnjoyUserAreaIntegrationService) {
        this.userAccountMapper = userAccountMapper;
        this.sixEnjoyUserAreaIntegrationService = sixEnjoyUserAreaIntegrationService;
    }

    @Override
    public UserBaseAccountInfoDTO baseInfo(Long userId) {
        // With no account row for the user the method returns null rather than an empty DTO, so
        // callers must check for null.
        UserAccountEntity account = getUserAccountInfo(userId);
        if (account == null) {
            return null;
        }
        return UserBaseAccountInfoDTO.builder().userId(userId).usableEggNum(account.getUsableEgg()).build();
    }

    @Override
    public UserAccountEntity getUserAccountInfo(Long userId) {
        // Matches on the userId column; selectOne gives null when no row matches.
        LambdaQueryWrapper<UserAccountEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(UserAccountEntity::getUserId, userId);
        return userAccountMapper.selectOne(queryWrapper);
    }

    @Override
    public Boolean operateEgg(Long userId, Integer type, Integer modifyNum) {
        // Any null argument returns false before the mapper is called, so no row is touched.
        if (Objects.isNull(userId) || Objects.isNull(type) || Objects.isNull(modifyNum)) {
            return false;
        }
        // For example, a count of 0 gives false and a warning log with the user, type and amount;
        // any count of 1 or more gives true.
        boolean success = userAccountMapper.operateEgg(userId, type, modifyNum) > 0;
        if (!success) {
            log.warn("用户[{}]鸡蛋变更失败，账户不存在或余量不足，类型：{}，数量：{}", userId, type, modifyNum);
        }
        return success;
    }

    @Override
    public Boolean operateFoods(Long userId, Integer type, Integer modifyNum) {
        if (Objects.isNull(userId) || Objects.isNull(type) || Objects.isNull(modifyNum)) {
            return false;
        }
        // Follows the same rule as operateEgg, applied to the foods balance.
        boolean success = userAccountMapper.operateFoods(userId, type, modifyNum) > 0;
        if (!success) {
            log.warn("用户[{}]粮食变更失败，账户不存在或余量不足，类型：{}，数量：{}", userId, type, modifyNum);
        }
        return success;
    }

    @Override
    public void updateSixEnjoyUserArea(Long userId, LocationDTO location) {
        // Only the location's code is passed on; location must not be null, because its code is
        // read directly.
        sixEnjoyUserAreaIntegrationService.updateUserArea(userId, location.getCode());
    }
}

/*
 * Routes account changes and profile lookups to different backends depending on whether a user id
 * is virtual. For real users, the egg and food methods send one change request to the account
 * facade and return its success flag. For virtual users they change nothing and report success.
 * loadUser builds a foundation UserInfoDTO from whichever source matches the id. None of the
 * account methods forwards phaseId.
 */
package com.zennerix.dailyegg.integration;

import com.zennerix.dailyegg.common.enums.AccountOpsTypeEnum;
import com.zennerix.dailyegg.common.enums.EggFlowTypeEnum;
import com.zennerix.dailyegg.common.enums.FoodsFlowTypeEnum;
import com.zennerix.dailyegg.user.facade.UserAccountFacadeService;
import com.zennerix.dailyegg.user.facade.UserInfoFacadeService;
import com.zennerix.dailyegg.user.param.UserAccountOpsParam;
import com.zennerix.foundation.user.facade.dto.UserInfoDTO;
import com.zennerix.foundation.user.facade.dto.VirtualUserDTO;

import java.util.Date;

import org.springframework.stereotype.Component;

@Component
public class UserIntegrationService {

    private UserAccountFacadeService userAccountFacadeService;

    private UserInfoFacadeService userInfoFacadeService;

    private VirtualUserIntegrationService virtualUserIntegrationService;

    /**
     * User ids at or above this value belong to virtual users
     */
    private static final Long MIN_VIRTUAL_USER_ID = 1000000000L;

    /**
     * Deduction uses REDUCE_EGG tagged with the DRAW_EGG flow; a false result means the facade
     * refused the change.
     */
    public boolean deductEgg(Long userId, Integer eggNum, Long phaseId) {
        if (isVirtual(userId)) {
            return true;
        }

        UserAccountOpsParam param = new UserAccountOpsParam();
        param.setUserId(userId);
        param.setNum(eggNum);
        param.setOpsType(AccountOpsTypeEnum.REDUCE_EGG);
        param.setEggFlowTypeEnum(EggFlowTypeEnum.DRAW_EGG);
        return userAccountFacadeService.changeAccount(param).isSuccess();
    }

    /**
     * Gives eggs back, e.g. those of a join that failed; virtual users have no real account.
     */
    public boolean addEgg(Long userId, Integer eggNum, Long phaseId) {
        if (isVirtual(userId)) {
            return true;
        }

        UserAccountOpsParam param = new UserAccountOpsParam();
        param.setUserId(userId);
        param.setNum(eggNum);
        param.setOpsType(AccountOpsTypeEnum.ADD_EGG);
        // The refund carries the same DRAW_EGG flow type as the deduction, so only the operation
        // type tells the two apart.
        param.setEggFlowTypeEnum(EggFlowTypeEnum.DRAW_EGG);
        return userAccountFacadeService.changeAccount(param).isSuccess();
    }

    public boolean addFoods(Long userId, Integer grainNum, Long phaseId) {
        if (isVirtual(userId)) {
            return true;
        }

        UserAccountOpsParam param = new UserAccountOpsParam();
        param.setUserId(userId);
        param.setNum(grainNum);
        param.setOpsType(AccountOpsTypeEnum.ADD_FOOD);
        // Food changes set the food flow type through setFlowTypeEnum instead of the egg flow
        // field.
        param.setFlowTypeEnum(FoodsFlowTypeEnum.LOTTERY_AWARD_FOOD);
        return userAccountFacadeService.changeAccount(param).isSuccess();
    }

    /**
     * The comparison unboxes userId, so a null id throws NullPointerException; for example,
     * 999999999 counts as real and 1000000000 as virtual.
     */
    private boolean isVirtual(Long userId) {
        return userId >= MIN_VIRTUAL_USER_ID;
    }

    public UserInfoDTO loadUser(Long userId) {
        UserInfoDTO innerUserInfo = new UserInfoDTO();
        innerUserInfo.setUserId(userId);
        if (isVirtual(userId)) {
            VirtualUserDTO virtualUserDTO = virtualUserIntegrationService.getVirtualUserFacadeService().get(userId);
            innerUserInfo.setNickName(virtualUserDTO.getNickName());
            innerUserInfo.setHeadImg(virtualUserDTO.getHeadImg());
            // No creation time is read for a virtual user, so each load stamps the current time.
            innerUserInfo.setCreateTime(new Date());
        } else {
            // Fully qualified because the imported UserInfoDTO is the foundation type returned to
            // callers; fields are copied across from this one.
            com.zennerix.dailyegg.user.dto.UserInfoDTO userInfoDTO = userInfoFacadeService.loadUserInfo(userId);
            innerUserInfo.setNickName(userInfoDTO.getNickName());
            innerUserInfo.setHeadImg(userInfoDTO.getHeadImg());
            innerUserInfo.setCreateTime(userInfoDTO.getCreateTime());
        }
        return innerUserInfo;
    }

    /**
     * Unlike the other lookups, this is not checked for virtual ids and always asks the user info
     * facade.
     */
    public String getUserRegClientVersion(Long userId) {
        return userInfoFacadeService.getUserRegClientVersion(userId);
    }

    /**
     * All three collaborators are injected here; isVirtual needs none of them.
     */
    public UserIntegrationService(UserAccountFacadeService userAccountFacadeService, UserInfoFacadeService userInfoFacadeService, VirtualUserIntegrationService virtualUserIntegrationService) {
        this.userAccountFacadeService = userAccountFacadeService;
        this.userInfoFacadeService = userInfoFacadeService;
        this.virtualUserIntegrationService = virtualUserIntegrationService;
    }
}

/*
 * Fetches random virtual users from the remote user facade over Dubbo and copies each into a new
 * UserInfoDTO. Only the user id, nickname and head image are kept. The raw facade is also exposed
 * for callers that need its other methods.
 */
package com.zennerix.dailyegg.integration;

import com.zennerix.foundation.user.facade.dto.UserInfoDTO;
import com.zennerix.foundation.user.facade.service.VirtualUserFacadeService;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.stereotype.Component;

/**
 * 马甲号(虚拟用户)服务
 */
@Component
public class VirtualUserIntegrationService {

    /**
     * With check off and lazy on, the application starts even when no provider is up.
     */
    @DubboReference(protocol = "dubbo", version = "1.0.0", check = false, lazy = true)
    private VirtualUserFacadeService virtualUserFacadeService;

    public VirtualUserFacadeService getVirtualUserFacadeService() {
        return virtualUserFacadeService;
    }

    /**
     * 随机获取num个马甲号
     */
    public List<UserInfoDTO> getRandom(int num) {
        // Count and order follow what the facade returns, and num is passed on unchecked. Any
        // other DTO fields stay unset.
        return virtualUserFacadeService.getRandom(num).stream().map(virtualUser -> {
            UserInfoDTO userInfoDTO = new UserInfoDTO();
            userInfoDTO.setUserId(virtualUser.getUserId());
            userInfoDTO.setNickName(virtualUser.getNickName());
            userInfoDTO.setHeadImg(virtualUser.getHeadImg());
            return userInfoDTO;
        }).collect(Collectors.toList());
    }
}

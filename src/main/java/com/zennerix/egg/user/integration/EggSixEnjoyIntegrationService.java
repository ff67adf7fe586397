/*
 * Copies the user and wx authorization fields of a bind request into the remote provider's
 * parameter and sends them in one Dubbo call.
 */
package com.zennerix.egg.user.integration;

import com.zennerix.egg.user.param.EggSixEnjoyBindParam;
import com.zennerix.sync.facade.param.HuolaUserWxParam;
import com.zennerix.sync.facade.service.SixEnjoyUserWxFacadeService;

import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.stereotype.Service;

/**
 * 六享微信绑定服务
 */
@Service
public class EggSixEnjoyIntegrationService {

    /**
     * On failure Dubbo's failover tries other providers before the mock class answers.
     */
    @DubboReference(protocol = "dubbo", mock = "com.zennerix.egg.user.integration.fallback.sync.SixEnjoyUserWxFacadeServiceMock",
            cluster = "failover", version = "1.0.0", check = false, lazy = true)
    private SixEnjoyUserWxFacadeService sixEnjoyUserWxFacadeService;

    /**
     * 将用户的微信授权信息绑定到六享
     */
    public void bind(EggSixEnjoyBindParam param) {
        HuolaUserWxParam wxParam = new HuolaUserWxParam();
        wxParam.setUserId(param.getUser_id());
        wxParam.setUnionId(param.getUnionId());
        wxParam.setOpenId(param.getOpenid());
        wxParam.setNickName(param.getNickName());
        wxParam.setHeadImg(param.getAvatarUrl());
        wxParam.setAccessToken(param.getAccess_token());
        wxParam.setCity(param.getCity());
        sixEnjoyUserWxFacadeService.syncWxInfoToSixEnjoy(wxParam);
    }
}

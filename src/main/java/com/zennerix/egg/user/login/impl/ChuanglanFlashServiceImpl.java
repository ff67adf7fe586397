/*
 * Exchanges a client flash-login token for a phone number. getPhone looks up appId by the
 * request's platform and then appKey by appId in CommonProperties. If a mock phone is configured,
 * that phone is returned without any request; otherwise tokenExchangeMobileRequest posts a signed
 * request. Only a "200000" code leads to decrypting the returned mobileName. Every failure path
 * logs and returns null.
 */
package com.zennerix.egg.user.login.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zennerix.egg.user.login.ChuanglanFlashService;
import com.zennerix.egg.user.model.param.ChuangLanLoginParam;
import com.zennerix.egg.user.properties.CommonProperties;
import com.zennerix.egg.user.utils.AESUtils;
import com.zennerix.egg.user.utils.MD5;
import com.zennerix.egg.user.utils.OkHttpUtil;
import com.zennerix.egg.user.utils.SignUtils;
import com.zennerix.newidea.component.tools.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ChuanglanFlashServiceImpl implements ChuanglanFlashService {

    private static final Logger log = LoggerFactory.getLogger(ChuanglanFlashServiceImpl.class);

    private static final String SUCCESS_CODE = "200000";
    private static final String FLASH_LOGIN_URL = "https://api.253.com/open/flashsdk/mobile-query";

    @Resource
    private CommonProperties commonProperties;

    @Override
    public String getPhone(ChuangLanLoginParam chuangLanParam) {
        // appId keys the second lookup, so both property maps must agree for a platform to get its
        // appKey.
        String appId = commonProperties.getChuanglanAppId().get(chuangLanParam.getPlatform());
        String appKey = commonProperties.getChuanglanAppIdDes().get(appId);
        log.info("请求闪验参数：[{}]", chuangLanParam);
		// 本地测试用，不需要真实地去获取，给手机号码
        // 是否在开发环境,开发环境不去真实请求实时获取手机号码
		if(StringUtils.isNotBlank(commonProperties.getChuanglanMockPhone())) {
            final String phone = commonProperties.getChuanglanMockPhone();
            log.debug("研发环境，返回模拟的创蓝闪验手机号码:{}", phone);
            return phone;
        }

        // Null here means the HTTP helper returned nothing or tokenExchangeMobileRequest caught an
        // exception.
        JSONObject result = tokenExchangeMobileRequest(chuangLanParam, appKey, appId);
        log.info("闪验的返回结果，返回参数：{}", JSON.toJSONString(result));
        if (null == result) {
            log.warn("无法解析闪验的返回结果，请求参数：{}", chuangLanParam);
            return null;
        }
        // 只有当返回码成功才解析返回结果，否则直接失败
        String code = result.getString("code");
        // A missing code reads as null and falls to the else branch, like any other non-success
        // code.
        if (SUCCESS_CODE.equals(code)) {
            String dataStr = result.getString("data");
            JSONObject dataObj = JSONObject.parseObject(dataStr);
            String mobile = dataObj.getString("mobileName");
            try {
                String key = MD5.getMD5Code(appKey);
                // The MD5 string of appKey is split into its first 16 characters and the
                // remainder, passed as the two key arguments. A failure here, including a short
                // hash, is caught below.
                mobile = AESUtils.decrypt(mobile, key.substring(0, 16), key.substring(16));
                log.info("请求完成，请求参数：[{}],手机号码：[{}],返回值：[{}]", chuangLanParam, mobile, result);
                return mobile;
            } catch (Exception e) {
                log.error("解析闪验返回值错误，请求参数：[{}]，返回值：[{}]", chuangLanParam, result);
                log.error(e.getMessage(), e);
            }
        } else {
            log.error("闪验返回状态错误，请求参数：[{}]，返回值：[{}]", chuangLanParam, result);
            return null;
        }
        // Reached only when decryption threw.
        return null;
    }

    /**
     * Signs the three request entries with appKey before sign itself is added, so the signature is
     * computed over token, appId and encryptType only. Any exception during signing or posting is
     * logged and turned into null.
     */
    private JSONObject tokenExchangeMobileRequest(ChuangLanLoginParam chuangLanParam, String appKey, String appId) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", chuangLanParam.getFlashToken());
            params.put("appId", appId);
            params.put("encryptType", "0");
            params.put("sign", SignUtils.getSign(params, appKey));
            JSONObject jsonObject = OkHttpUtil.postRequest(FLASH_LOGIN_URL, params);
            if (null == jsonObject) {
                return null;
            }
            return jsonObject;
        } catch (Exception e) {
            log.error("客户端请求参数：{}", chuangLanParam);
            log.error(e.getMessage(), e);
        }
        return null;
    }
}

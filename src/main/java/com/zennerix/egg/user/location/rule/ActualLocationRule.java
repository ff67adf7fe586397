/*
 * Rule in the LOCATION_SWITCH_RULE group that turns the request's third-party geocode into an area
 * code through LocationIntegrationService. With a blank code or no match, it returns true so later
 * rules handle the request. On a match it records the area code, FORCE_SWITCH and its own class in
 * the context, then returns false.
 */
package com.zennerix.egg.user.location.rule;

import com.zennerix.egg.user.constant.OrderConstant;
import com.zennerix.egg.user.constant.SwitchType;
import com.zennerix.egg.user.constant.UserBizConfigProperties;
import com.zennerix.egg.user.dto.LocationDTO;
import com.zennerix.egg.user.integration.LocationIntegrationService;
import com.zennerix.egg.user.location.context.LocationSwitchContext;
import com.zennerix.newidea.component.annotations.RuleBean;
import com.zennerix.newidea.component.rule.IRule;
import com.zennerix.newidea.component.tools.StringUtils;

import lombok.AllArgsConstructor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 真实定位
 */
@RuleBean(group = "LOCATION_SWITCH_RULE")
@AllArgsConstructor
public class ActualLocationRule implements IRule<LocationSwitchContext> {

    private static final Logger log = LoggerFactory.getLogger(ActualLocationRule.class);

    private final UserBizConfigProperties userBizConfigProperties;

    private final LocationIntegrationService locationIntegrationService;

    @Override
    public boolean apply(LocationSwitchContext context) {
        String thirdpartyCode = context.getParam().getThirdpartyCode();
        // A blank code means the user has location turned off, so this rule steps aside.
        if(StringUtils.isBlank(thirdpartyCode)){
            log.info("用户[{}]未开启定位，不进行真实定位解析.编码：{}", context.getUserId(), thirdpartyCode);
            return true;
        }
        //处理地址信息只精确到市级
        if(userBizConfigProperties.getLocationToCity()){
            //截取编码前4位，其余补零
            thirdpartyCode = StringUtils.substring(thirdpartyCode, 0, 4);
            // With locationToCity on, the code is cut to its first four characters and padded with
            // zeros to twelve, so "123456789012" becomes "1234" plus eight zeros, "123400000000".
            // A two-character code gets ten zeros.
            thirdpartyCode = thirdpartyCode + "000000000000".substring(thirdpartyCode.length());
        }
        LocationDTO locationDTO = locationIntegrationService.getLocationByGeocode(thirdpartyCode);
        // A DTO with a blank code counts as no match, just like null.
        if(null == locationDTO || StringUtils.isBlank(locationDTO.getCode())){
            log.info("真实定位[{}]不匹配，不予处理",thirdpartyCode);
            return true;
        }
        // The code from the lookup is used, not the padded request code.
        context.setFinalAreaCode(locationDTO.getCode());
        context.setFinalSwitchType(SwitchType.FORCE_SWITCH);
        context.setMatchRuleClass(this.getClass());
        return false;
    }

    /**
     * The position comes from OrderConstant, keyed by this class.
     */
    public int getOrder() {
        return OrderConstant.getOrder(getClass());
    }
}

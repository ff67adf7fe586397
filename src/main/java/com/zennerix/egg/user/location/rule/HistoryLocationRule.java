/*
 * Rule in the LOCATION_SWITCH_RULE group that reuses the user's stored location code. It passes on
 * by returning true when there is no record, when the code is blank, or when the stored type is
 * DEFAULT or MIGRATION, so those users are located again by later rules. Otherwise it writes the
 * stored code with FORCE_SWITCH and its own class into the context and returns false.
 */
package com.zennerix.egg.user.location.rule;

import com.zennerix.egg.user.constant.OrderConstant;
import com.zennerix.egg.user.constant.SwitchType;
import com.zennerix.egg.user.constant.UserLocationTypeEnum;
import com.zennerix.egg.user.location.UserLocationService;
import com.zennerix.egg.user.location.context.LocationSwitchContext;
import com.zennerix.egg.user.model.entity.UserLocationEntity;
import com.zennerix.newidea.component.annotations.RuleBean;
import com.zennerix.newidea.component.rule.IRule;

import java.util.Objects;

import lombok.AllArgsConstructor;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 历史定位
 */
@RuleBean(group = "LOCATION_SWITCH_RULE")
@AllArgsConstructor
public class HistoryLocationRule implements IRule<LocationSwitchContext> {

    private static final Logger log = LoggerFactory.getLogger(HistoryLocationRule.class);

    private UserLocationService userLocationService;

    @Override
    public boolean apply(LocationSwitchContext context) {
        // This needs context.param set, because getUserId reads the user id from it.
        UserLocationEntity userLocationEntity = userLocationService.getUserLocationByUserId(context.getUserId());
        if(Objects.isNull(userLocationEntity) || StringUtils.isBlank(userLocationEntity.getLocationCode())){
            //无历史，交由后续规则处理
            return true;
        }
        // A null location type matches neither code, so the record is treated as real history and
        // its code is used.
        if(Objects.equals(userLocationEntity.getLocationType(), UserLocationTypeEnum.DEFAULT.getCode())
                || Objects.equals(userLocationEntity.getLocationType(), UserLocationTypeEnum.MIGRATION.getCode())){
            //类型0和3为默认定位，需要重新进行定位
            log.info("用户[{}]使用的默认定位，重新进行定位", context.getUserId());
            return true;
        }
        // Reached only for a stored, non-blank code whose type is neither DEFAULT nor MIGRATION.
        context.setFinalSwitchType(SwitchType.FORCE_SWITCH);
        context.setFinalAreaCode(userLocationEntity.getLocationCode());
        context.setMatchRuleClass(this.getClass());
        return false;
    }

    /**
     * The order is looked up per class in OrderConstant.
     */
    public int getOrder() {
        return OrderConstant.getOrder(getClass());
    }
}

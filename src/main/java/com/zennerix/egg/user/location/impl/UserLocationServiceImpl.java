/*
 * Reads and writes a user's location row, which holds hometown and current location fields, and
 * resolves city switches through a group of rule beans. Writes go through saveOrUpdate, which
 * updates by userId and inserts a row with a generated id when nothing matched. locationSwitch
 * runs the LOCATION_SWITCH_RULE rules on a context, looks up the chosen area code through
 * LocationIntegrationService and builds the switch result.
 */
package com.zennerix.egg.user.location.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.zennerix.egg.user.constant.LogicGroup;
import com.zennerix.egg.user.constant.SwitchType;
import com.zennerix.egg.user.constant.UserLocationTypeEnum;
import com.zennerix.egg.user.dto.LocationDTO;
import com.zennerix.egg.user.integration.LocationIntegrationService;
import com.zennerix.egg.user.location.UserLocationService;
import com.zennerix.egg.user.location.context.LocationSwitchContext;
import com.zennerix.egg.user.mapper.UserLocationMapper;
import com.zennerix.egg.user.model.dto.location.AreaInfoDTO;
import com.zennerix.egg.user.model.dto.location.LocationSwitchDTO;
import com.zennerix.egg.user.model.entity.UserLocationEntity;
import com.zennerix.egg.user.model.param.UserHomeTownParam;
import com.zennerix.egg.user.model.param.location.LocationSwitchParam;
import com.zennerix.newidea.component.annotations.RuleBean;
import com.zennerix.newidea.component.rule.IRule;
import com.zennerix.newidea.component.uuid.SequenceCreater;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Service;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

@Service
public class UserLocationServiceImpl implements UserLocationService {

    private final UserLocationMapper userLocationMapper;

    private final SequenceCreater sequenceCreater;

    private final LocationIntegrationService locationIntegrationService;

    private final ApplicationContext applicationContext;

    public UserLocationServiceImpl(UserLocationMapper userLocationMapper, SequenceCreater sequenceCreater,
                                   LocationIntegrationService locationIntegrationService, ApplicationContext applicationContext) {
        this.userLocationMapper = userLocationMapper;
        this.sequenceCreater = sequenceCreater;
        this.locationIntegrationService = locationIntegrationService;
        this.applicationContext = applicationContext;
    }

    @Override
    public UserLocationEntity getUserLocationByUserId(Long userId) {
        return userLocationMapper.selectOne(byUserId(userId));
    }

    @Override
    public int updateUserHometownInfo(UserHomeTownParam homeTownParam) {
        // Only the hometown fields are set, so under the non-null update rule this call leaves the
        // current location columns unchanged.
        UserLocationEntity entity = new UserLocationEntity();
        entity.setHometownCode(homeTownParam.getHometownCode());
        entity.setHometownName(homeTownParam.getHometownName());
        return saveOrUpdate(homeTownParam.getUserId(), entity);
    }

    @Override
    public int updateUserLocationInfo(Long userId, String value, String lastGeocode, UserLocationTypeEnum valueType) {
        UserLocationEntity entity = new UserLocationEntity();
        entity.setLocationCode(value);
        entity.setLastGeocode(lastGeocode);
        // A null type stores null, which leaves the existing type column untouched on update.
        entity.setLocationType(valueType == null ? null : valueType.getCode());
        return saveOrUpdate(userId, entity);
    }

    /**
     * Unlike the other writes, this one never inserts: if the user has no row, 0 rows are affected
     * and nothing is saved.
     */
    @Override
    public int updateUserLocationInfo(Long userId, UserLocationEntity entity) {
        // 只更新非空字段
        return userLocationMapper.update(entity, byUserId(userId));
    }

    @Override
    public LocationSwitchDTO locationSwitch(LocationSwitchParam param) {
        LocationSwitchContext context = new LocationSwitchContext();
        context.setParam(param);
        // The rules fill the final area code and switch type in the context. If no rule sets an
        // area code, no lookup is made.
        applyRules(LogicGroup.LOCATION_SWITCH_RULE, context);
        LocationDTO location = context.getFinalAreaCode() == null ? null
                : locationIntegrationService.getLocationByGeocode(context.getFinalAreaCode());
        // Covers both cases: the rules gave no area code, or the lookup could not resolve the one
        // they gave.
        if (location == null) {
            // 无可切换的城市：弹出城市选择框
            return LocationSwitchDTO.builder().switchType(SwitchType.OPEN_CHOSE).build();
        }
        AreaInfoDTO areaInfo = new AreaInfoDTO();
        areaInfo.setCode(location.getCode());
        areaInfo.setName(location.getName());
        // The switch type comes from the rules, while the code and name come from the looked-up
        // location rather than from the raw rule value.
        return LocationSwitchDTO.builder().switchType(context.getFinalSwitchType()).areaInfo(areaInfo).build();
    }

    /**
     * 按顺序执行规则组的规则，直到某条规则匹配（返回false）
     */
    @SuppressWarnings("unchecked")
    private <T> void applyRules(String group, T context) {
        // Rule beans are found on every call by their RuleBean annotation, filtered to the given
        // group and sorted by getOrder, lowest first. With no matching beans, the loop does
        // nothing and the context stays empty.
        List<IRule<T>> rules = applicationContext.getBeansWithAnnotation(RuleBean.class).entrySet().stream()
                .filter(bean -> group.equals(applicationContext.findAnnotationOnBean(bean.getKey(), RuleBean.class).group()))
                .map(bean -> (IRule<T>) bean.getValue())
                .sorted(Comparator.comparingInt(IRule::getOrder))
                .collect(Collectors.toList());
        for (IRule<T> rule : rules) {
            if (!rule.apply(context)) {
                return;
            }
        }
    }

    private int saveOrUpdate(Long userId, UserLocationEntity entity) {
        // Example: a user's first hometown update affects 0 rows, so a row is inserted with a new
        // id and the userId. Later updates return the updated row count.
        int rows = userLocationMapper.update(entity, byUserId(userId));
        if (rows > 0) {
            return rows;
        }
        // The id and userId are set only on this insert path, so updates never change them.
        entity.setId(sequenceCreater.nextLongId());
        entity.setUserId(userId);
        return userLocationMapper.insert(entity);
    }

    private LambdaQueryWrapper<UserLocationEntity> byUserId(Long userId) {
        LambdaQueryWrapper<UserLocationEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(UserLocationEntity::getUserId, userId);
        return queryWrapper;
    }
}

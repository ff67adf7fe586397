package com.zennerix.egg.user.location.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.zennerix.egg.user.constant.UserLocationTypeEnum;
import com.zennerix.egg.user.location.UserLocationService;
import com.zennerix.egg.user.mapper.UserLocationMapper;
import com.zennerix.egg.user.model.dto.location.LocationSwitchDTO;
import com.zennerix.egg.user.model.entity.UserLocationEntity;
import com.zennerix.egg.user.model.param.UserHomeTownParam;
import com.zennerix.egg.user.model.param.location.LocationSwitchParam;
import com.zennerix.newidea.component.uuid.SequenceCreater;
import org.springframework.stereotype.Service;

@Service
public class UserLocationServiceImpl implements UserLocationService {

    private final UserLocationMapper userLocationMapper;

    private final SequenceCreater sequenceCreater;

    public UserLocationServiceImpl(UserLocationMapper userLocationMapper, SequenceCreater sequenceCreater) {
        this.userLocationMapper = userLocationMapper;
        this.sequenceCreater = sequenceCreater;
    }

    @Override
    public UserLocationEntity getUserLocationByUserId(Long userId) {
        return userLocationMapper.selectOne(byUserId(userId));
    }

    @Override
    public int updateUserHometownInfo(UserHomeTownParam homeTownParam) {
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
        entity.setLocationType(valueType == null ? null : valueType.getCode());
        return saveOrUpdate(userId, entity);
    }

    @Override
    public int updateUserLocationInfo(Long userId, UserLocationEntity entity) {
        // 只更新非空字段
        return userLocationMapper.update(entity, byUserId(userId));
    }

    @Override
    public LocationSwitchDTO locationSwitch(LocationSwitchParam param) {
        // 无可切换的城市：弹出城市选择框
        return LocationSwitchDTO.builder().switchType((byte) 0).build();
    }

    private int saveOrUpdate(Long userId, UserLocationEntity entity) {
        int rows = userLocationMapper.update(entity, byUserId(userId));
        if (rows > 0) {
            return rows;
        }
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

/*
 * A user location event with latitude, longitude and a location code; getAction always returns
 * LOCATION because the field is final.
 */
package com.zennerix.egg.user.event;

import com.zennerix.egg.user.enums.UserActionEnum;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户位置事件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class LocationActionEvent extends UserActionEvent {

    private final UserActionEnum action = UserActionEnum.LOCATION;

    private Double lat;

    private Double lng;

    private String locationCode;
}

/*
 * Carries a user's new area code and name together with the location type. Lombok generates
 * accessors and a builder.
 */
package com.zennerix.egg.user.location.event;

import com.zennerix.egg.user.constant.UserLocationTypeEnum;

import lombok.Builder;
import lombok.Data;

/**
 * 用户定位改变事件, published on the component event bus.
 */
@Data
@Builder
public class UserLocationChangeEvent {

    private Long userId;

    private String areaCode;

    private String areaName;

    private UserLocationTypeEnum locationType;
}

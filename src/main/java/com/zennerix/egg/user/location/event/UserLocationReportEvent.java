package com.zennerix.egg.user.location.event;

import lombok.Builder;
import lombok.Data;

/**
 * 用户位置上报事件, published on the component event bus; UserLocationReportListener keeps the last position.
 */
@Data
@Builder
public class UserLocationReportEvent {

    /**
     * Boxed values: lat or lng stay null when the builder omits them.
     */
    private Long userId;

    /** 纬度 */
    private Double lat;

    /** 经度 */
    private Double lng;
}

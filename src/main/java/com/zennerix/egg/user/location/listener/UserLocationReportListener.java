/*
 * Handles UserLocationReportEvent on an async thread through the event bus subscriber annotation.
 * Events missing the user id, latitude or longitude are ignored. Otherwise the stored location
 * record is loaded and compared, and only the new latitude and longitude are written back when
 * either differs from the stored pair. A missing stored record is logged as an error and nothing
 * is written, so a report cannot add coordinates for a user without a record.
 */
package com.zennerix.egg.user.location.listener;

import com.alibaba.fastjson.JSON;
import com.zennerix.component.bus.annotations.EventBusSubscriber;
import com.zennerix.egg.user.location.UserLocationService;
import com.zennerix.egg.user.location.event.UserLocationReportEvent;
import com.zennerix.egg.user.model.entity.UserLocationEntity;

import java.util.Objects;

import lombok.AllArgsConstructor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Component;

/**
 * 用户位置上报监听器
 * 此处使用异步多线程监听去处理用户上报
 */
@Component
@AllArgsConstructor
public class UserLocationReportListener {

    private static final Logger log = LoggerFactory.getLogger(UserLocationReportListener.class);

    /**
     * Supplies both the read of the stored record and the write of the changed coordinates.
     */
    private UserLocationService userLocationService;

    /**
     * 用户地址位置上报的消息处理
     *
     * @param event
     */
    @EventBusSubscriber
    @Async // 使用多线程去处理用户位置上报
    public void userLocationInfoReportEvent(UserLocationReportEvent event) {

        // The guard skips serialising the whole event to JSON when debug logging is off.
        if (log.isDebugEnabled()) {
            log.debug("监听到用户位置更改上报：{}",JSON.toJSONString(event));
        }

        // 如果上报的不是正常的数据，不做处理
        if (Objects.nonNull(event.getUserId()) &&
                Objects.nonNull(event.getLat()) && Objects.nonNull(event.getLng())) {

            // The stored record provides the last known coordinates for the comparison below.
            UserLocationEntity userLocationInfo = userLocationService.getUserLocationByUserId(event.getUserId());
            if(userLocationInfo==null){
                // The event is logged in full so the dropped report can be traced.
                log.error("用户定位上报监听器，用户定位信息为空，事件内容：{}",JSON.toJSONString(event));
                return;
            }

            // Logs both the stored pair and the incoming pair for the same user.
            if (log.isDebugEnabled()) {
                log.debug("用户id:{}, 库中用户经度：{}, 库中用户纬度：{}，更新后经度：{}, 更新后纬度：{}",
                        event.getUserId(),
                        userLocationInfo.getLastLng(),
                        userLocationInfo.getLastLat(),
                        event.getLng(),
                        event.getLat());
            }

            // 经纬度不一致
            if (!Objects.equals(event.getLat(), userLocationInfo.getLastLat())
                    || !Objects.equals(event.getLng(), userLocationInfo.getLastLng())) {

                // 更新用户上次定位的经纬度
                UserLocationEntity updateLocationEntity = new UserLocationEntity();
                // This point is reached when either coordinate differs: a matching latitude with a
                // new longitude still triggers the write. The entity carries only the user id and
                // the two coordinates.
                updateLocationEntity.setUserId(event.getUserId());
                updateLocationEntity.setLastLat(event.getLat());
                updateLocationEntity.setLastLng(event.getLng());
                // Other entity fields stay unset, so how they are treated is up to
                // updateUserLocationInfo.
                userLocationService.updateUserLocationInfo(event.getUserId(), updateLocationEntity);
            }

        }

    }

}

/*
 * Tests the user location service inside a running Spring context. One test publishes a location
 * report on the component event bus and waits until the stored row shows the reported coordinates.
 * The other tests call locationSwitch and check which rule of its chain gives the answer. Each
 * test instance takes its userId from System.nanoTime, and that value is both the id and the
 * user_id of any row it stores. cleanUp removes every location row of that user after each test.
 */
package com.zennerix.egg.user;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zennerix.component.bus.config.ComponentEventBus;
import com.zennerix.egg.user.constant.UserLocationTypeEnum;
import com.zennerix.egg.user.location.UserLocationService;
import com.zennerix.egg.user.location.event.UserLocationReportEvent;
import com.zennerix.egg.user.mapper.UserLocationMapper;
import com.zennerix.egg.user.model.dto.location.LocationSwitchDTO;
import com.zennerix.egg.user.model.entity.UserLocationEntity;
import com.zennerix.egg.user.model.param.location.LocationSwitchParam;

/** The location report on the event bus and the location switch rule chain. */
@SpringBootTest(properties = {"dubbo.protocol.port=20991", "dubbo.application.qos-enable=false"})
class UserLocationTest {

    @Autowired
    private UserLocationService userLocationService;

    @Autowired
    private UserLocationMapper userLocationMapper;

    // JUnit makes a new instance for each test method, so each test gets its own value. Using the
    // nanosecond clock makes a clash with rows from earlier runs unlikely.
    private final Long userId = System.nanoTime();

    @AfterEach
    void cleanUp() {
        // The delete filters on user_id, not on id, so it removes any row of this user whatever id
        // it was stored under.
        userLocationMapper.delete(new QueryWrapper<UserLocationEntity>().eq("user_id", userId));
    }

    @Test
    void reportedPositionBecomesTheLastPosition() {
        // The stored type-1 row gives the report a row to update. The check on the location code
        // below shows that the report changes only the coordinates.
        storeLocation("341822000000", 1);
        ComponentEventBus.publishEvent(UserLocationReportEvent.builder().userId(userId).lat(30.5).lng(119.5).build());

        // The report is checked by waiting through UserWechatBindTest.await. Comparing with
        // Double.valueOf(119.5).equals answers false, not a NullPointerException, while the last
        // longitude is still null.
        UserWechatBindTest.await(() -> Double.valueOf(119.5).equals(userLocationService.getUserLocationByUserId(userId).getLastLng()));
        assertThat(userLocationService.getUserLocationByUserId(userId).getLastLat()).isEqualTo(30.5);
        assertThat(userLocationService.getUserLocationByUserId(userId).getLocationCode()).isEqualTo("341822000000");
    }

    @Test
    void actualLocationIsCutToItsCityWhenThereIsNoHistory() {
        // There is no stored row, so the answer comes from the third-party code: switch type 1,
        // with 330106001001 cut to 330100000000.
        LocationSwitchDTO result = userLocationService.locationSwitch(param("330106001001"));

        assertThat(result.getSwitchType()).isEqualTo((byte) 1);
        assertThat(result.getAreaInfo().getCode()).isEqualTo("330100000000");
        assertThat(result.getAreaInfo().getName()).isEqualTo("杭州");
    }

    @Test
    void rulesRunInOrderUntilOneMatches() {
        // no history and no usable actual location: the invite rule passes on, the force rule ends with the default
        assertThat(userLocationService.locationSwitch(param(null)).getAreaInfo().getName()).isEqualTo("日照");
        // A code that matches no area gives the same default as a null code.
        assertThat(userLocationService.locationSwitch(param("999999000000")).getAreaInfo().getName()).isEqualTo("日照");

        // a chosen location comes before the actual one
        storeLocation("341822000000", 1);
        // The stored type-1 row wins over the third-party code, so the answer is the stored area
        // and not the city of 330106001001.
        assertThat(userLocationService.locationSwitch(param("330106001001")).getAreaInfo().getName()).isEqualTo("广德");

        // a default location (type 0 or 3) is located again
        userLocationService.updateUserLocationInfo(userId, "341822000000", null, UserLocationTypeEnum.MIGRATION);
        // The migrated row no longer holds, so the chain locates again from the third-party code
        // and returns the same city as the test with no history.
        assertThat(userLocationService.locationSwitch(param("330106001001")).getAreaInfo().getName()).isEqualTo("杭州");
        // With the migrated row and no third-party code, neither rule holds, and the chain ends at
        // the forced default.
        assertThat(userLocationService.locationSwitch(param(null)).getAreaInfo().getName()).isEqualTo("日照");
    }

    // Inserts the row through the mapper without going through the service, with id set to userId,
    // so it can be called at most once per test.
    private void storeLocation(String code, int type) {
        UserLocationEntity location = new UserLocationEntity();
        location.setId(userId);
        location.setUserId(userId);
        location.setLocationCode(code);
        location.setLocationType(type);
        userLocationMapper.insert(location);
    }

    // A null third-party code stands for a request that carries no actual location.
    private LocationSwitchParam param(String thirdpartyCode) {
        LocationSwitchParam param = new LocationSwitchParam();
        param.setUserId(userId);
        param.setThirdpartyCode(thirdpartyCode);
        return param;
    }
}

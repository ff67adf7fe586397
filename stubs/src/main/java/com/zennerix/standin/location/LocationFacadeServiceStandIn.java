// Stand-in provider for the location service's LocationFacadeService (another service; its interface is in
// 004): answers from a small area table it holds.
package com.zennerix.standin.location;

import com.zennerix.egg.facade.dto.LocationDetailDTO;
import com.zennerix.egg.facade.service.LocationFacadeService;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.dubbo.config.annotation.DubboService;

@DubboService(version = "1.0.0")
public class LocationFacadeServiceStandIn implements LocationFacadeService {

    private final Map<String, LocationDetailDTO> areas = new LinkedHashMap<>();

    public LocationFacadeServiceStandIn() {
        area("110000000000", "北京", "北京市", 1, 1, 116.405285, 39.904989);
        area("310000000000", "上海", "上海市", 1, 1, 121.472644, 31.231706);
        area("330000000000", "浙江", "浙江省", 0, 1, 120.153576, 30.287459);
        area("330100000000", "杭州", "浙江省杭州市", 1, 2, 120.153576, 30.287459);
        area("340000000000", "安徽", "安徽省", 0, 1, 117.283042, 31.86119);
        area("341800000000", "宣城", "安徽省宣城市", 0, 2, 118.757995, 30.945667);
        area("341822000000", "广德", "安徽省宣城市广德市", 1, 3, 119.420935, 30.877555);
        area("370000000000", "山东", "山东省", 0, 1, 117.000923, 36.675807);
        area("371100000000", "日照", "山东省日照市", 1, 2, 119.461208, 35.428588);
    }

    private void area(String code, String name, String fullName, int hot, int level, double lng, double lat) {
        areas.put(code, new LocationDetailDTO(code, name, fullName, (byte) hot, (byte) level, lng, lat));
    }

    /** the area of this code, null when the table has none */
    @Override
    public LocationDetailDTO getLocationDetailByCode(String code) {
        LocationDetailDTO area = areas.get(code);
        return area == null ? null : new LocationDetailDTO(area.getCode(), area.getName(), area.getFullName(),
                area.getHot(), area.getLevel(), area.getLng(), area.getLat());
    }
}

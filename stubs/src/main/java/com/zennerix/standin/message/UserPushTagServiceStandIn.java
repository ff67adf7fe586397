// Stand-in provider for the message service's UserPushTagService (another service; its interface is in 005):
// records the last location reported per user.
package com.zennerix.standin.message;

import com.zennerix.egg.message.facade.service.UserPushTagService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.dubbo.config.annotation.DubboService;

@DubboService(version = "1.0.0")
public class UserPushTagServiceStandIn implements UserPushTagService {

    private final Map<Long, String> locations = new ConcurrentHashMap<>();

    @Override
    public void setLocation(Long userId, String location) {
        locations.put(userId, location);
    }

    /** the last location reported for the user, null if none */
    public String getLocation(Long userId) {
        return locations.get(userId);
    }
}

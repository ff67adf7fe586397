// Stand-in provider for the foundation service's VirtualUserFacadeService (another service, not served by any
// registry): answers from a small list of virtual users it holds (ids from 1000000001, the virtual range).
package com.zennerix.standin.foundation;

import com.zennerix.foundation.user.facade.dto.VirtualUserDTO;
import com.zennerix.foundation.user.facade.service.VirtualUserFacadeService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.dubbo.config.annotation.DubboService;

@DubboService(version = "1.0.0")
public class VirtualUserFacadeServiceStandIn implements VirtualUserFacadeService {

    private static final String[] NICK_NAMES = {"小麦", "阿福", "豆豆", "云朵", "石头", "橙子", "阿香", "大山"};

    private final List<VirtualUserDTO> users = new ArrayList<>();

    public VirtualUserFacadeServiceStandIn() {
        for (int i = 0; i < NICK_NAMES.length; i++) {
            long userId = 1000000001L + i;
            users.add(new VirtualUserDTO(userId, NICK_NAMES[i], "/virtual/head/" + userId + ".png"));
        }
    }

    @Override
    public VirtualUserDTO get(Long userId) {
        return users.stream().filter(u -> u.getUserId().equals(userId)).findFirst()
                .map(u -> new VirtualUserDTO(u.getUserId(), u.getNickName(), u.getHeadImg())).orElse(null);
    }

    @Override
    public List<VirtualUserDTO> getRandom(int num) {
        List<VirtualUserDTO> shuffled = new ArrayList<>(users);
        Collections.shuffle(shuffled);
        List<VirtualUserDTO> result = new ArrayList<>();
        for (VirtualUserDTO u : shuffled.subList(0, Math.max(0, Math.min(num, shuffled.size())))) {
            result.add(new VirtualUserDTO(u.getUserId(), u.getNickName(), u.getHeadImg()));
        }
        return result;
    }
}

// Stand-in for the operator's one-key phone sign-in (a sign-in service outside this program): answers the phone
// held for a token it was given with hold, and refuses any other token.
package com.zennerix.standin.onekey;

import com.zennerix.egg.user.onekey.OneKeyService;
import com.zennerix.newidea.component.bo.Message;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Service;

@Service
public class OneKeyServiceStandIn implements OneKeyService {

    private final Map<String, String> phones = new ConcurrentHashMap<>();

    @Override
    public Message checkToken(String token) {
        String phone = token == null ? null : phones.get(token);
        if (phone == null) {
            return Message.build(false, "一键登录token无效");
        }
        return Message.build(true).addParam("phone", phone);
    }

    /** gives the stand-in a token and the phone it stands for */
    public void hold(String token, String phone) {
        phones.put(token, phone);
    }
}

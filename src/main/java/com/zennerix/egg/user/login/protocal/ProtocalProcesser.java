/*
 * Dispatches protocol strings uploaded from the client clipboard to strategies keyed by numeric
 * type. The constructor indexes every AbstractProtocalStrategy bean by getType(); execProtocal
 * parses each stored string with doInit, then runs the matching strategy, falling back to
 * InviteProtocalMethod for unknown types. Results are only logged.
 */
package com.zennerix.egg.user.login.protocal;

import com.alibaba.fastjson.JSONObject;
import com.zennerix.egg.user.model.dto.ProtocalInfoStrategyDTO;
import com.zennerix.egg.user.model.param.UserClipboardParam;
import com.zennerix.egg.user.utils.ProtocalUtils;
import com.zennerix.newidea.component.bo.Message;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class ProtocalProcesser {
    private static final Logger log = LoggerFactory.getLogger(ProtocalProcesser.class);
    private final Map<Integer, AbstractProtocalStrategy> map = new HashMap<>();
    private final AbstractProtocalStrategy defaultProtocal;

    @Autowired
    public ProtocalProcesser(List<AbstractProtocalStrategy> list, InviteProtocalMethod inviteProtocalMethod) {
        if (!CollectionUtils.isEmpty(list)) {
            // When two beans report the same type, the later one in the list replaces the earlier
            // one.
            list.forEach(abstractProtocalStrategy -> map.put(abstractProtocalStrategy.getType(), abstractProtocalStrategy));
        }
        // This fallback handles any parsed type that has no map entry.
        this.defaultProtocal = inviteProtocalMethod;

    }

    public void execProtocal(UserClipboardParam param) {
        log.debug("粘贴板上传内容：{}", JSONObject.toJSONString(param));
        if (!CollectionUtils.isEmpty(param.getStoreProtocals())) {
            for (int i = 0; i < param.getStoreProtocals().size(); i++) {
                // A fresh DTO for each string keeps parsed params from carrying over between
                // entries.
                ProtocalInfoStrategyDTO protocalInfoStrategyDTO = new ProtocalInfoStrategyDTO();
                protocalInfoStrategyDTO.setUserClipboardParam(param);
                // Strings that fail parsing are skipped without logging.
                if (!doInit(protocalInfoStrategyDTO, param.getStoreProtocals().get(i))) {
                    continue;
                }
                Message msg = this.map.getOrDefault(protocalInfoStrategyDTO.getType(), defaultProtocal).doInvokeProtocal(protocalInfoStrategyDTO);
                log.info("处理粘贴板内容结果[{}]，处理结果[{}]", param.getStoreProtocals().get(i), JSONObject.toJSONString(msg));
            }
        }
    }

    /**
     * 初始化
     *
     * @param param
     * @param protocal
     * @return
     */
    private boolean doInit(ProtocalInfoStrategyDTO param, String protocal) {
        // Only strings starting with "wst:" are processed.
        if (!(protocal.startsWith("wst:"))) {
            return false;
        }
        Map<String, String> dealWithValue = ProtocalUtils.dealWithPosters(protocal);
        if (null == dealWithValue) {
            return false;
        }
        // The type must be all digits under commons-lang3 isNumeric, so "3" passes but "-3", an
        // empty value or a missing key fails; a digit string beyond int range would make parseInt
        // throw.
        if (!StringUtils.isNumeric(dealWithValue.get("type"))) {
            return false;
        }
        param.setParams(dealWithValue);
        param.setType(Integer.parseInt(dealWithValue.get("type")));
        return true;
    }
}

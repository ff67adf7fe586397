/*
 * Picks the InviteTypeProcessor for an invite type name, using a map built once from every
 * injected processor keyed by its supported type's name, with a default processor for anything
 * else.
 */
package com.zennerix.egg.user.invite;

import com.zennerix.egg.user.invite.processor.DefaultInviteTypeProcessor;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @description: 获取用户邀请描述处理器
 */
@Component
public class InviteTypeProcessorManager {

    private Map<String, InviteTypeProcessor> processorMap = Maps.newHashMap();

    private DefaultInviteTypeProcessor defaultProcessor;

    @Autowired
    public InviteTypeProcessorManager(List<InviteTypeProcessor> processors, DefaultInviteTypeProcessor defaultProcessor) {
        if (null != processors) {
            processors.forEach(processor -> {
                // A later processor reporting the same type name replaces an earlier one in the
                // map.
                processorMap.put(processor.support().getName(), processor);
            });
        }
        this.defaultProcessor = defaultProcessor;
    }

    public InviteTypeProcessor obtain(String inviteType) {
        // Null or unmatched type names get the default processor.
        return processorMap.getOrDefault(inviteType,defaultProcessor);
    }



}

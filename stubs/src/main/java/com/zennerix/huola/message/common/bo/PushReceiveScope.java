// Stand-in for a type of the huola message service's API (another service, not served by any registry).
package com.zennerix.huola.message.common.bo;

import com.zennerix.huola.message.common.constant.PushReceiverRuleEnum;

import java.io.Serializable;

import lombok.Data;

/**
 * Who receives a push, by rule.
 */
@Data
public class PushReceiveScope implements Serializable {
    private static final long serialVersionUID = 1L;

    private PushReceiverRuleEnum rule;

    public static PushReceiveScope pushRule(PushReceiverRuleEnum rule) {
        PushReceiveScope scope = new PushReceiveScope();
        scope.setRule(rule);
        return scope;
    }
}

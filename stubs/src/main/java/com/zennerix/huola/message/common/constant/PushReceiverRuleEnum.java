// Stand-in for a type of the huola message service's API (another service, not served by any registry).
package com.zennerix.huola.message.common.constant;

public enum PushReceiverRuleEnum {
    /** every user */
    ALL
}

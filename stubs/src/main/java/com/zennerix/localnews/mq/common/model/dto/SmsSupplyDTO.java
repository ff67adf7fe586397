// Stand-in for a type of the message service's API (another service, not served by any registry).
package com.zennerix.localnews.mq.common.model.dto;

import java.io.Serializable;

public class SmsSupplyDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}

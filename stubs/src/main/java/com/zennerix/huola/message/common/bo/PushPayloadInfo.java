// Stand-in for a type of the huola message service's API (another service, not served by any registry).
package com.zennerix.huola.message.common.bo;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * What a push opens when tapped.
 */
@Data
@Accessors(chain = true)
public class PushPayloadInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String protocol;

    public static PushPayloadInfo build() {
        return new PushPayloadInfo();
    }
}

// Stand-in for a type of the huola message service's API (another service, not served by any registry).
package com.zennerix.huola.message.common.bo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * A push notice: title and text, who receives it (a rule or assigned users) and what tapping it opens.
 */
@Data
@Accessors(chain = true)
public class PushMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String content;
    private PushReceiveScope pushReceiveScope;
    private PushPayloadInfo payloadInfo;
    private List<Long> receiverIds = new ArrayList<>();

    public static PushMessage build(String title, String content) {
        return new PushMessage().setTitle(title).setContent(content);
    }

    /** adds a receiving user */
    public PushMessage assign(Long userId) {
        receiverIds.add(userId);
        return this;
    }
}

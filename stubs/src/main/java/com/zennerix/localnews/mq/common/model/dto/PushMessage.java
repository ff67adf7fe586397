// Stand-in for a type of the message service's API (another service, not served by any registry).
package com.zennerix.localnews.mq.common.model.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * A message to users: title, text and the users who receive it.
 */
@Data
@Accessors(chain = true)
public class PushMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String content;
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

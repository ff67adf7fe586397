// Stand-in for the push facade of the huola message service (another service, not served by any registry).
package com.zennerix.huola.message.facade.service;

import com.zennerix.huola.message.common.bo.PushMessage;

public interface PushMessageFacadeService {
    void send(PushMessage message);
}

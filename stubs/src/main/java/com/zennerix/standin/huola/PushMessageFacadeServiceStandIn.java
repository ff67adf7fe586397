// Stand-in provider of the huola message service's push facade (no such server here): it keeps what it was
// asked to push, newest last, and logs it; nothing reaches a device.
package com.zennerix.standin.huola;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.dubbo.config.annotation.DubboService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.zennerix.huola.message.common.bo.PushMessage;
import com.zennerix.huola.message.facade.service.PushMessageFacadeService;

@DubboService(version = "1.0.0")
public class PushMessageFacadeServiceStandIn implements PushMessageFacadeService {
    private static final Logger log = LoggerFactory.getLogger(PushMessageFacadeServiceStandIn.class);

    private final List<PushMessage> sent = new CopyOnWriteArrayList<>();

    @Override
    public void send(PushMessage message) {
        log.info("push [{}] to {}", message.getTitle(),
                message.getReceiverIds().isEmpty() ? message.getPushReceiveScope() : message.getReceiverIds());
        sent.add(message);
    }

    public List<PushMessage> getSent() {
        return sent;
    }
}

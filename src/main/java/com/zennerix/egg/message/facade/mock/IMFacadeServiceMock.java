/*
 * Answers IM block and unblock calls with a failed Message after logging their arguments at error
 * level; the user-info sync does nothing.
 */
package com.zennerix.egg.message.facade.mock;

import com.zennerix.egg.message.facade.service.IMFacadeService;
import com.zennerix.newidea.component.bo.Message;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IMFacadeServiceMock implements IMFacadeService {

    private static final Logger log = LoggerFactory.getLogger(IMFacadeServiceMock.class);

    @Override
    public Message block(Long userId, Date endTime) {
        log.error("userId:{},endtime:{}",userId,endTime);
        // The false flag marks the result as a failure, so callers see the block as not applied.
        return Message.build(false,"消息服务调用失败");
    }

    @Override
    public Message unblock(Long userId) {
        log.error("userId:{}",userId);
        return Message.build(false,"消息服务调用失败");
    }

    @Override
    public void syncUserInfo(Long userId, String nickName, String headImg) {

    }
}

/*
 * Fallback for the SMS facade that logs at error level: code checks fail and sends return a failed
 * Message with a retry-later text for the user.
 */
package com.zennerix.egg.user.integration.fallback;

import com.alibaba.fastjson.JSON;
import com.zennerix.egg.message.facade.param.CheckSmsCodeParam;
import com.zennerix.egg.message.facade.param.SmsTemplateSendParam;
import com.zennerix.egg.message.facade.service.SmsFacadeService;
import com.zennerix.newidea.component.bo.Message;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmsFacadeServiceMock implements SmsFacadeService {
    private static final Logger log = LoggerFactory.getLogger(SmsFacadeServiceMock.class);

    @Override
    public boolean verify(CheckSmsCodeParam checkSmsCodeParam) {
        // The param is read to build the log line, so a null param throws NullPointerException
        // here instead of returning false.
        log.error("校验验证码服务不可用，类型：{}， 手机号码：{}", checkSmsCodeParam.getType(), checkSmsCodeParam.getPhoneNum());
        return false;
    }

    @Override
    public Message send(SmsTemplateSendParam smsTemplateSendParam) {
        log.error("发送短信失败，入参：{}", JSON.toJSONString(smsTemplateSendParam));
        // Built with false and a text asking the user to retry later, which callers can show
        // directly.
        return Message.build(false, "访问人数太多，请稍候~");
    }
}

/*
 * Consumes user medal counter messages from the medal input channel and adds each one to a Redis
 * set under the medal refresh key instead of handling it inline, so the message handler does no
 * medal work itself.
 */
package com.zennerix.egg.user.medal.msg.listener;

import com.zennerix.egg.user.constant.RedisConfig;
import com.zennerix.egg.user.medal.msg.UserMedalProcessor;
import com.zennerix.egg.user.model.dto.medal.UserMedalCounterDTO;
import com.zennerix.newidea.component.JSON;
import com.zennerix.newidea.component.redis.RedisSetAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.stream.annotation.EnableBinding;
import org.springframework.cloud.stream.annotation.StreamListener;
import org.springframework.stereotype.Component;

@Component
@EnableBinding(UserMedalProcessor.class)
public class UserMedalCounterListenerService {

    private static final Logger log = LoggerFactory.getLogger(UserMedalCounterListenerService.class);

    private RedisSetAdapter redisSetAdapter;

    @StreamListener(UserMedalProcessor.USER_MEDAL_INPUT)
    public void handleMedalCounterEvent(UserMedalCounterDTO userMedalCounterDTO) {
        // The guard skips the JSON serialization entirely when debug logging is off.
        if (log.isDebugEnabled()) {
            log.debug("监听到用户改变勋章统计数据消息：{}", JSON.toJSONString(userMedalCounterDTO));
        }
        //勋章统计数据有变更，丢到缓存队列
        redisSetAdapter.add(RedisConfig.MEDAL_REFRESH_MSG_LIST, userMedalCounterDTO);
    }

    public UserMedalCounterListenerService(RedisSetAdapter redisSetAdapter) {
        this.redisSetAdapter = redisSetAdapter;
    }
}

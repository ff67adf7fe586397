/*
 * Job run every two minutes at second zero that drains medal counter messages from a Redis set.
 * Each run submits five tasks to the shared async executor. Each task repeatedly pops a batch
 * whose size comes from configuration, hands every message to the medal counter service, and pops
 * again while a batch comes back full. The tasks share only the Redis set and the configuration.
 */
package com.zennerix.egg.user.timer;

import com.zennerix.egg.user.constant.RedisConfig;
import com.zennerix.egg.user.medal.UserMedalCounterService;
import com.zennerix.egg.user.model.dto.medal.UserMedalCounterDTO;
import com.zennerix.egg.user.properties.UserProperties;
import com.zennerix.newidea.component.redis.RedisSetAdapter;
import com.zennerix.newidea.component.schedule.AbstractCronXxlJob;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.task.AsyncTaskExecutor;
import org.springframework.stereotype.Component;

/**
 * @desc 定时器消费redis中的消息
 **/
@Component
public class MedalHandleTask extends AbstractCronXxlJob {
	private static final Logger log =  LoggerFactory.getLogger(MedalHandleTask.class);

	@Resource
	private UserMedalCounterService userMedalCounterService;

	@Resource
	private RedisSetAdapter redisSetAdapter;

	@Resource
	private UserProperties userProperties;

	@Resource
	@Qualifier("globalAsyncTaskExecutor")
	private AsyncTaskExecutor taskExecutor;

	/**
	 * Number of drain tasks submitted on each run.
	 */
	private static final int PARALLEL_THREAD_NUM = 5;

	@Override
	public String cron() {
		return "0 0/2 * * * ?";
	}

	@Override
	protected void executeLogic() {
		if (log.isDebugEnabled()){
			log.debug("处理勋章数据消息定时任务==========");
		}
		// executeLogic returns as soon as the tasks are submitted, because execute hands them to
		// the executor. Tasks from a previous run may therefore still be draining when the next
		// run starts.
		for (int i = 0; i < PARALLEL_THREAD_NUM; i++) {
			taskExecutor.execute(()->{
				List<UserMedalCounterDTO> userMedalMsgList ;
				do {
					// The batch size is read again on every pass. A batch smaller than it ends the
					// loop, for example 30 or 0 items when the size is 50. A full batch of 50
					// triggers another pop, which may come back empty.
					userMedalMsgList = redisSetAdapter.pop(RedisConfig.MEDAL_REFRESH_MSG_LIST,
							userProperties.getHandleMedalMsgSpeech(), UserMedalCounterDTO.class);
					log.info("获取到勋章数据：{}", userMedalMsgList.size());
					for (UserMedalCounterDTO userMedalCounterDTO : userMedalMsgList) {
						// A failing message is logged and dropped; the rest of the popped batch
						// and the drain loop go on.
						try {
							userMedalCounterService.handleMedalCounterData(userMedalCounterDTO);
						} catch (Exception e) {
							log.error("处理勋章数据失败：{}", userMedalCounterDTO, e);
						}
					}
				} while (userMedalMsgList.size() >= userProperties.getHandleMedalMsgSpeech());
			});
		}
	}

	@Override
	public String jobDesc() {
		return "处理勋章数据消息";
	}

	@Override
	public String author() {
		return "我devuser";
	}
}

package com.zennerix.egg.mq.common.param;

import com.zennerix.egg.mq.common.constant.PushReceiverRuleEnum;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Map;

@Data
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@NoArgsConstructor
public class UserSearchPageParam {

	private PushReceiverRuleEnum pushReceiverRule;
	
	private Map<String, Object> ruleParam;
	
	/**
	 * Lombok's builder ignores these initialisers, so builder-made params have null paging; only
	 * the no-arg constructor yields 1 and 10.
	 */
	private Integer pageNum = 1;
	
	private Integer pageSize = 10;
}

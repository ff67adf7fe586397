/*
 * Bundles a receiver rule, that rule's parameters and a page position as the input to a paged user
 * search.
 */
package com.zennerix.egg.mq.common.param;

import com.zennerix.egg.mq.common.constant.PushReceiverRuleEnum;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Map;

/**
 * The all-args constructor is package-private, so other packages use builder() or the no-arg
 * constructor.
 */
@Data
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@NoArgsConstructor
public class UserSearchPageParam {

	private PushReceiverRuleEnum pushReceiverRule;
	
	private Map<String, Object> ruleParam;
	
	/**
	 * Paging starts at 1 and 10, from the builder as from the no-arg constructor.
	 */
	@Builder.Default
	private Integer pageNum = 1;
	
	@Builder.Default
	private Integer pageSize = 10;
}

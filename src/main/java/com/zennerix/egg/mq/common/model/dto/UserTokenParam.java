/*
 * Pairs a user id with a token on top of BaseBean; equals and hashCode also compare BaseBean's
 * fields.
 */
package com.zennerix.egg.mq.common.model.dto;

import com.zennerix.newidea.component.vo.BaseBean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户token信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UserTokenParam extends BaseBean {

	private Long userId;

	private String token;
}

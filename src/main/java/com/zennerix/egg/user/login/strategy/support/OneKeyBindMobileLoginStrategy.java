/*
 * Runs the one-key login flow that attaches a verified mobile number to a user already known by
 * WeChat unionId. beforeLoginAuthentication checks the one-key token through OneKeyService and
 * copies the phone it returns onto the login param. It then requires the unionId to map to a user
 * and refuses a phone owned by a different user. checkExists resolves that user id, and afterLogin
 * writes the phone onto the user, so afterLogin depends on the param already carrying the phone
 * set earlier.
 */
package com.zennerix.egg.user.login.strategy.support;

import com.alibaba.fastjson.JSON;
import com.zennerix.egg.user.constant.UserLoginTypeEnum;
import com.zennerix.egg.user.info.UserInfoService;
import com.zennerix.egg.user.login.strategy.AbstractUserLoginStrategy;
import com.zennerix.egg.user.model.dto.login.LoginResultDTO;
import com.zennerix.egg.user.model.entity.UserInfoEntity;
import com.zennerix.egg.user.model.param.WechatBindMobileOneKeyLoginParam;
import com.zennerix.egg.user.onekey.OneKeyService;
import com.zennerix.newidea.component.bo.Message;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 一键登录授权绑定
 */
@Service
public class OneKeyBindMobileLoginStrategy extends AbstractUserLoginStrategy<WechatBindMobileOneKeyLoginParam> {

	private static final Logger log = LoggerFactory.getLogger(OneKeyBindMobileLoginStrategy.class);
	@Resource
	private UserInfoService userInfoService;
	@Resource
	private OneKeyService oneKeyService;

	@Override
	protected Message beforeLoginAuthentication(WechatBindMobileOneKeyLoginParam loginParam){
		//1.检查token是否有效
		Message message = oneKeyService.checkToken(loginParam.getToken());
		if (!message.isSuccess()) {
			// The detail in the token-check message is dropped and replaced with a generic failure
			// text.
			return Message.build(false, "一键登录绑定失败");
		}

		// The phone comes from the token check rather than the client; checkExists and afterLogin
		// read it back from the same param object.
		String phone = (String)message.getParam("phone");
		loginParam.setPhone(phone);
		//2.检查unionid是否存在
		Optional<Long> userUnionIdExist = userInfoService.userUnionIdExist(loginParam.getUnionId());
		if (!userUnionIdExist.isPresent()) {
			return Message.build(false, "微信用户未授权");
		}
		//3.检查手机号是否存在
		Optional<Long> userPhoneExist = userInfoService.userPhoneExist(loginParam.getPhone());
		// A phone that is unregistered, or owned by the same user, passes: if both lookups return
		// 7 the check passes, but phone owner 9 against unionId owner 7 is rejected.
		if (userPhoneExist.isPresent() && !Objects.equals(userPhoneExist.get(), userUnionIdExist.get())) {
			return Message.build(false, "当前手机号已经被绑定");
		}
		return Message.build(true);
	}

	@Override
	protected Long checkExists(WechatBindMobileOneKeyLoginParam loginParam) {
		// The unionId is looked up again here instead of reusing the earlier result; null means no
		// user was found.
		Optional<Long> userUnionIdExistOptional = userInfoService.userUnionIdExist(loginParam.getUnionId());
		if (!userUnionIdExistOptional.isPresent()) {
			log.error("授权绑定的用户不存在， 用户信息：{}", JSON.toJSONString(loginParam));
			return null;
		}
		// Stores the resolved id on the param as well as returning it.
		loginParam.setUserId(userUnionIdExistOptional.get());
		return userUnionIdExistOptional.get();
	}

	@Override
	public UserLoginTypeEnum type() {
		return UserLoginTypeEnum.WECHAT_BIND_MOBILE_ONE_KEY_LOGIN;
	}

	@Override
	protected boolean saveIdentity(WechatBindMobileOneKeyLoginParam loginParam, Long userId) {
		// Reports success without saving any identity record.
		return true;
	}
	@Override
	protected void fillUserInfo(WechatBindMobileOneKeyLoginParam loginParam, UserInfoEntity newUser) {

	}

	@Override
	protected void afterLogin(LoginResultDTO resultDTO, WechatBindMobileOneKeyLoginParam loginParam) {
		// The same phone value is stored as both the phone and the username.
		userInfoService.bindPhone(resultDTO.getUserId(), loginParam.getPhone());
        userInfoService.bindUsername(resultDTO.getUserId(), loginParam.getPhone());

	}
}

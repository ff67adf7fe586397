package com.zennerix.egg.user.token;

import com.zennerix.egg.user.facade.bo.UserTokenBO;
import com.zennerix.egg.user.model.dto.token.TokenInfoDTO;
import com.zennerix.egg.user.model.param.token.RenewTokenParam;
import com.zennerix.newidea.component.param.BasicParam;

/**
 * 令牌相关接口
 */
public interface TokenService {

	/**
	 * 更新AccessToken
	 *
	 * @param param 更新Token所需的参数
	 * @return 更新结果
	 */
	TokenInfoDTO renew(RenewTokenParam param);

	/**
	 * 创建Token
	 *
	 * @param userId        用户唯一标识
	 * @param basicParam    用户相关参数
	 * @param renewTokenKey 创建Token的场景
	 * @return Token相关信息
	 */
	TokenInfoDTO create(Long userId, BasicParam basicParam, String renewTokenKey);


	/**
	 * 使用缓存中的RefreshToken续期Token
	 * @param uid 用户uid
	 * @return 续期后的Token信息，无法续期时返回null
	 */
	UserTokenBO renewToken(Long uid);

}

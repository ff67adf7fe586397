package com.zennerix.egg.user.support;

import com.zennerix.egg.user.model.param.UserInformParam;

/**
 *<p>Description: 用户通知服务</p>
 */
public interface UserInformService {
	 /**
     * 通知用户
     */
    Boolean userInformService(UserInformParam inform);
}

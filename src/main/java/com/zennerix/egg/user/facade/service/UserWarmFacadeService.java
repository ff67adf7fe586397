/*
 * Declares user operations that apply a warm action, returning a Boolean, and fetch level-up popup
 * data.
 */
package com.zennerix.egg.user.facade.service;

import com.zennerix.egg.user.facade.dto.UserWarmValueUpDTO;
import com.zennerix.egg.user.facade.param.UserWarmActionParam;

import org.springframework.web.bind.annotation.RequestBody;

/**
 * 用户暖心操作接口
 */
public interface UserWarmFacadeService {
    Boolean updateWarm(@RequestBody UserWarmActionParam param);

    /**
     * 获取用户升级弹窗信息，无升级时返回null
     */
    UserWarmValueUpDTO getUserLevelPopData(Long userId);
}

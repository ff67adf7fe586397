package com.zennerix.egg.user.service;

import com.zennerix.egg.user.param.UserWarmActionParam;

import org.springframework.web.bind.annotation.RequestBody;

/**
 * 用户暖心操作接口
 */
public interface UserWarmFacadeService {
    Boolean updateWarm(@RequestBody UserWarmActionParam param);
}

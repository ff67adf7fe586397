package com.zennerix.egg.message.facade.service;

import com.zennerix.newidea.component.bo.Message;

import java.util.Date;

/**
 * 功能：IM服务
 */
public interface IMFacadeService {

    /**
     * 用户封号
     *
     * @param userId  用户ID
     * @param endtime 封禁结束时间
     */
    Message block(Long userId, Date endtime);

    /**
     * 用户解封
     *
     * @param userId 用户ID
     */
    Message unblock(Long userId);

    /**
     * 同步用户信息
     *
     * @param userId   用户ID
     * @param nickName 用户名称
     * @param headImg  用户头像
     */
    void syncUserInfo(Long userId,String nickName,String headImg);

}

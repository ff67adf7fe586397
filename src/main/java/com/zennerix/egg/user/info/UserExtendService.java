package com.zennerix.egg.user.info;

import com.zennerix.egg.user.model.entity.UserInfoEntity;

/**
 * 用户延伸服务
 */
public interface UserExtendService {
    /**
     * 上传微信头像
     *
     * @param headImg
     * @param userId
     * @return java.lang.String
     */
    String uploadWechatImage(String headImg, Long userId);

    /**
     * 初始化用户信息
     *
     * @param newUser
     */
    void initUserExtendData(UserInfoEntity newUser);

    /**
     * 初始化完成逻辑
     *
     * @param id
     */
    void initComplete(Long id);
}

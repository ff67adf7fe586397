package com.zennerix.egg.user.info;

import com.zennerix.egg.user.constant.UserStateEnum;
import com.zennerix.egg.user.model.entity.UserInfoEntity;
import com.zennerix.egg.user.model.param.login.canel.CancelUserParam;
import com.zennerix.sync.facade.dto.UserRegisterDTO;
import com.zennerix.sync.facade.param.UserRegisterParam;

import java.util.Optional;

/**
 * User account operations. initComplete in UserExtendServiceImpl passes the result of
 * selectUserById straight into the completeness calculation and then reads its id. A null return
 * for an unknown user therefore ends in a NullPointerException there. The existence lookups return
 * Optional<Long> rather than a boolean: empty means no match, and present means a match was found.
 */
public interface UserInfoService {

    /**
     * 注销用户
     * @param param
     * @return
     */
    Boolean cancelUser(CancelUserParam param);

    /**
     * 注册
     *
     * @param param
     */
    UserRegisterDTO generateUserId(UserRegisterParam param);

    /**
     * 更新用户状态
     *
     * @param userId
     * @param state
     */
    void updateStatus(Long userId, UserStateEnum state);

    /**
     * 用户是否存在
     *
     * @param unionId
     * @return
     */
    Optional<Long> userUnionIdExist(String unionId);

    /**
     * 用户手机号是否存在
     *
     * @param phone
     * @return
     */
    Optional<Long> userPhoneExist(String phone);

    /**
     * 用户名是否存在
     *
     * @param username
     * @return
     */
    Optional<Long> userUsernameExist(String username);

    /**
     * 校验用户登录密码
     *
     * @param userId
     * @param oldPassword
     * @param password
     * @return
     */
    boolean checkUserPassword(Long userId, String oldPassword, String password);

    /**
     * 用户密码更新
     *
     * @param userId
     * @param password
     */
    void updateUserPassword(Long userId, String password);

    /**
     * 判断手机号是否设置过密码
     *
     * @param phone
     * @return
     */
    boolean hasSettingPassword(String phone);

    /**
     * 绑定手机号
     *
     * @param userId
     * @param phone
     */
    void bindPhone(Long userId, String phone);

    /**
     * 绑定用户名
     *
     * @param userId
     * @param username
     */
    void bindUsername(Long userId, String username);

    /**
     * 获取用户信息,userId:用户id
     *
     * @param userId
     * @return
     */
    UserInfoEntity selectUserById(Long userId);

    /**
     * 获取全量用户信息,userId:用户id
     *
     * @param userId
     * @return
     */
    UserInfoEntity selectAllUserById(Long userId);

    /**
     * 根据ID更新用户信息
     *
     * @param userInfoEntity
     * @return
     */
    int updateUserInfo(UserInfoEntity userInfoEntity);

    /**
     * 修复头像
     *
     * @return
     */
    Boolean headImgRepair();

    /**
     * 根据用户名获取用户信息
     *
     * @param userName
     * @return
     */
    UserInfoEntity getUserInfoByUsername(String userName);
}

package com.zennerix.egg.user.login;

import com.zennerix.egg.user.model.vo.LoginInfo;
import com.zennerix.egg.user.model.vo.UserAuth;
import com.zennerix.newidea.component.bo.Message;

/**
 * Two overloads of selectByUserAuth differ only in argument order: (type, identification) looks up
 * by login identifier, while (userId, type) looks up a user's record of one type. Swapping the
 * argument order silently picks the other lookup. checkBindExist and addUserAuthByWeixin report
 * their outcome through Message rather than exceptions.
 */
public interface UserAuthService {

    /**
     * 添加用户的身份认证.
     *
     * @param identityType 身份认证类型
     * @param userId       用户ID
     * @param userName     用户名
     * @param pass         密码
     * @return 主键ID
     */
    int addUserAuth(Byte identityType, Long userId, String userName, String pass);

    /**
     * 根据类型和用户标识获取用户身份信息.
     *
     * @param identificationType 身份认证类型
     * @param identification     用户标识
     * @return 用户身份信息
     */
    UserAuth selectByUserAuth(Byte identificationType, String identification);

    /**
     * 根据用户id和authType查询
     *
     * @param userId   用户id
     * @param authType 类型
     * @return UserAuth
     */
    UserAuth selectByUserAuth(Long userId, Byte authType);

    /**
     * 根据openId授权.
     *
     * @param userId  用户ID
     * @param unionId unionId
     * @param openId  openId
     * @return Message
     */
    Message addUserAuthByWeixin(Long userId, String unionId, String openId);

    /**
     * 保存授权信息
     *
     * @param userId    用户ID
     * @param loginInfo 登录信息
     */
    void saveAuth(Long userId, LoginInfo loginInfo);

    /**
     * 根据类型和用户标识获取用户身份信息是否存在.
     *
     * @param identificationType 身份认证类型
     * @param identification     用户标识
     * @return 是否成功
     */
    Message checkBindExist(Byte identificationType, String identification);

}

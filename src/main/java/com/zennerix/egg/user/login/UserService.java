package com.zennerix.egg.user.login;

import com.zennerix.egg.user.model.dto.LocationUserInfoDTO;
import com.zennerix.egg.user.model.dto.UserInfoDTO;
import com.zennerix.egg.user.model.param.TempUserParam;
import com.zennerix.newidea.component.bo.Message;

import java.time.LocalDate;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * 用户的基本服务接口
 */
public interface UserService {

    /**
     * 获取用户缓存信息
     *
     * @param userId 用户id
     * @return 用户缓存信息
     */
    UserInfoDTO getUserCache(Long userId);

    /**
     * 校验用户是否存在
     *
     * @param phone 手机号（仅支持单个校验）
     * @return 用户是否存在
     */
    boolean checkUserExistByPhone(String phone);

    /**
     * 获取用户的位置信息
     *
     * @param userId 用户ID
     * @return 用户所在位置的信息
     */
    LocationUserInfoDTO getLocationUserInfo(Long userId);

    /**
     * 添加微信小程序用户
     *
     * @return 用户ID
     */
    Long addWSTAppletUser();

    /**
     * 获取微信用户信息
     *
     * @param tempUserParam tempUserParam
     * @param request       request
     * @return 用户信息
     */
    Message getWxUserInfo(TempUserParam tempUserParam, HttpServletRequest request);

    /**
     * 批量获取用户信息
     *
     * @param userIds 用户ID集合
     * @return 用户信息集合
     */
    List<UserInfoDTO> getBatchUserInfo(Collection<Long> userIds);


    /**
     * 将生日转化为年代的形式（如90后）
     *
     * @param birthday 生日
     * @return: java.lang.String
     */
    String getGeneration(LocalDate birthday);
}

/*
 * Declares admin-side user management: a paged user list, cancelling a user, a keyword search over
 * management entries scoped by an admin account id, and marking test users, with the write
 * operations answering in Message.
 */
package com.zennerix.egg.user.info;

import com.zennerix.egg.user.model.dto.info.manage.UserInfoManageDTO;
import com.zennerix.egg.user.model.dto.manage.info.UserManageListDTO;
import com.zennerix.egg.user.model.param.CancelUserParam;
import com.zennerix.egg.user.model.param.SetTestUserParam;
import com.zennerix.egg.user.model.param.manage.info.UserManageQueryParam;
import com.zennerix.newidea.component.bo.Message;
import com.zennerix.newidea.component.dto.IPageModel;

import java.util.List;

/**
 * The CancelUserParam used here comes from model.param and is a different type from the
 * login.canel class taken by UserInfoService.cancelUser.
 */
public interface UserManageService {

    /**
     * 分页获取用户管理列表
     *
     * @param param
     * @return
     */
    IPageModel<UserManageListDTO> getUserList(UserManageQueryParam param);

    /**
     * 该用户无法登录
     *
     * @param param
     * @return
     */
    Message cancelUser(CancelUserParam param);

    /**
     * 探圈用户查询
     *
     * @param adminAccountId
     * @param keyword 渠道名或者渠道ID
     * @return
     */
    List<UserInfoManageDTO> selectUserInfoManageList(Long adminAccountId, String keyword);

    /**
     * 管理后台种马
     * @param setTestUserParam
     * @return
     */
    Message setTestUser(SetTestUserParam setTestUserParam);
}

package com.zennerix.egg.user.account;

import com.zennerix.egg.user.model.dto.UserVirtualAdminDTO;
import com.zennerix.egg.user.model.dto.UserVirtualDTO;
import com.zennerix.egg.user.model.param.UserVirtualAddParam;
import com.zennerix.egg.user.model.param.UserVirtualAdminParam;
import com.zennerix.egg.user.model.param.UserVirtualLoginParam;
import com.zennerix.egg.user.model.param.UserVirtualParam;
import com.zennerix.newidea.component.bo.Message;

import java.util.List;

/**
 * Switches login between an admin's own account and its virtual accounts, lists those accounts,
 * and adds new ones. The login result comes back as a Message that carries meta data only on
 * success, and the add result is a boxed Boolean.
 */
public interface VirtualService {
    /**
     * 从当前账号切换登录到目标账号（马甲号或管理员自己的账号）
     * @param userVirtualLoginParam 入参
     * @return 登录结果，成功时包含meta元数据
     */
    Message virtualToLogin(UserVirtualLoginParam userVirtualLoginParam);

    /**
     * 查询管理员的权限下的小号
     * @param userVirtualAdminParam 入参
     * @return 小号列表
     */
    List<UserVirtualAdminDTO> getAdminVirtualList(UserVirtualAdminParam userVirtualAdminParam);

    /**
     * 分页查询马甲号列表
     * @param userVirtualParam 入参
     * @return 马甲号列表
     */
    List<UserVirtualDTO> getVirtualList(UserVirtualParam userVirtualParam);

    /**
     * 管理员为自己添加马甲号
     * @param userVirtualAddParam 入参
     * @return 添加结果
     */
    Boolean addVirtualToAdminAccount(UserVirtualAddParam userVirtualAddParam);

}

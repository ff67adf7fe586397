package com.zennerix.egg.user.auth;

import com.zennerix.egg.common.enums.AuthCodeEnum;
import com.zennerix.egg.common.enums.RoleCodeEnum;
import com.zennerix.egg.user.facade.dto.UserAuthResourceDTO;
import com.zennerix.newidea.component.bo.Message;

import java.util.List;

/**
 * 权限服务
 */
public interface UserAuthCodeService {

    /**
     * 通过用户ID获取当前用户权限组合码
     *
     * @param userId 用户ID
     * @return 权限组合码
     */
    Long[] getAuthCombineCode(Long userId);

    /**
     * 获得用户的授权列表及相关资源
     *
     * @param userId 用户ID
     * @return 用户资源列表
     */
    List<UserAuthResourceDTO> getAuthResources(Long userId);

    /**
     * 为用户设置角色(更新角色)
     *
     * @param userId   用户ID
     * @param roleCode 角色
     * @return 操作结果
     */
    Message addRole(Long userId, RoleCodeEnum roleCode);

    /**
     * 移除用户的角色
     *
     * @param userId   用户ID
     * @param roleCode 角色
     * @return 操作结果
     */
    Message removeRole(Long userId, RoleCodeEnum roleCode);

    /**
     * 为用户增加权限
     *
     * @param userId   用户ID
     * @param authCode 权限码，使用二进制组合
     * @return 操作结果
     */
    Message addAuthCode(Long userId, AuthCodeEnum authCode);

    /**
     * 为用户移除权限
     *
     * @param userId   用户ID
     * @param authCode 权限码，使用二进制组合
     * @return 操作结果
     */
    Message removeAuthCode(Long userId, AuthCodeEnum authCode);

    /**
     * 为用户添加具体权限资源
     *
     * @param userId     用户ID
     * @param authCode   权限码，使用二进制组合
     * @param resourceId 资源Id
     * @return 操作结果
     */
    Message addResource(Long userId, AuthCodeEnum authCode, String resourceId);

    /**
     * 检查用户是否拥有此权限
     *
     * @param userId   用户ID
     * @param authCode 权限码
     * @return true 所属用户是否具备该权限
     */
    Boolean hasAuth(Long userId, AuthCodeEnum authCode);

    /**
     * 删除用户权限资源
     *
     * @param userId     用户ID
     * @param authCode   权限码
     * @param resourceId 资源ID
     * @return 操作结果
     */
    Message removeResource(Long userId, AuthCodeEnum authCode, String resourceId);

    /**
     * 为用户添加具体权限资源
     *
     * @param userId     用户ID
     * @param authCode   权限码，使用二进制组合
     * @param resourceId 资源Id
     * @return 操作结果
     */
    Message addResource(Long userId, AuthCodeEnum authCode, List<String> resourceId);
}

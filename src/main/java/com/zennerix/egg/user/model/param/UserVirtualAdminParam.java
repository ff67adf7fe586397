/*
 * Paged request parameters for sock-puppet account admin access: a required user id and an
 * optional admin id; @Data's equals and hashCode cover only these two fields, not PageParam's.
 */
package com.zennerix.egg.user.model.param;

import com.zennerix.newidea.component.vo.PageParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * @Description: 马甲号管理员访问请求参数
 */
@ApiModel("马甲号管理员访问请求参数")
@Data
public class UserVirtualAdminParam extends PageParam{

    @NotNull(message = "用户id不能为空")
    @ApiModelProperty(value = "用户id", required = true)
    private Long userId;

    /**
     * Leave null unless a switch-login as a sock-puppet account returned a virtualAdminId, in
     * which case pass that value.
     */
    @ApiModelProperty(value = "马甲号管理员ID,以马甲号切换登陆返回的virtualAdminId为主，无则不传")
    private Long virtualAdminId;
}

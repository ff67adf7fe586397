/*
 * Paged request for managing a user's sock-puppet accounts: a required user id, an optional
 * sock-puppet nickname and an optional admin id.
 */
package com.zennerix.egg.user.model.param;

import com.zennerix.newidea.component.vo.PageParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
@ApiModel("马甲号管理访问请求参数")
public class UserVirtualParam extends PageParam {
    /**
     * Pinned identifier for Java serialization, so recompiling the class does not change the
     * serialized form's version.
     */
    private static final long serialVersionUID = -2077355911063039052L;

    @NotNull(message = "用户id不能为空")
    @ApiModelProperty(value = "用户id", required = true)
    private Long userId;

    @ApiModelProperty("马甲号昵称")
    private String virtualNickName;

    /**
     * Pass the virtualAdminId returned by a sock-puppet switch-login; otherwise leave this null.
     */
    @ApiModelProperty(value = "马甲号管理员ID,以马甲号切换登陆返回的virtualAdminId为主，无则不传")
    private Long virtualAdminId;

}

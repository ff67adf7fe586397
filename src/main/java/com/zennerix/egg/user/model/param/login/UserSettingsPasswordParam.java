/*
 * Request to set a new password for a user. It is built on BasicParam, and its equality and
 * hashing include the inherited fields.
 */
package com.zennerix.egg.user.model.param.login;

import com.zennerix.newidea.component.param.BasicParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@ApiModel(description = "设置密码参数")
@Data
@EqualsAndHashCode(callSuper = true)
public class UserSettingsPasswordParam extends BasicParam {
    /**
     * A fixed serial version keeps serialized forms of this parameter compatible across builds.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "用户ID")
    private Long userId;

    @ApiModelProperty(value = "新密码")
    private String password;
}

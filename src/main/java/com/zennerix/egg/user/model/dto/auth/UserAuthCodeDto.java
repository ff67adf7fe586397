/*
 * Carries a user's permission codes and permission resources; the builder uses the package-private
 * all-args constructor, and equality also consults the superclass's equals.
 */
package com.zennerix.egg.user.model.dto.auth;

import com.zennerix.egg.user.facade.dto.UserAuthResourceDTO;
import com.zennerix.newidea.component.vo.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户持有的权限信息
 */
@ApiModel(description = "用户鉴权相关信息")
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
@Data
@EqualsAndHashCode(callSuper = true)
public class UserAuthCodeDto extends BaseBean {

    /**
     * Boxed Long array, so Lombok compares it element by element in equals, and it may be null
     * when unset.
     */
    @ApiModelProperty(value = "用户持有的权限编码数组")
    private Long[] combineAuthCode;

    @ApiModelProperty(value = "用户持有的权限数据资源列表")
    private List<UserAuthResourceDTO> authResources;

    /**
     * Public no-argument constructor, because the all-args one is package-private.
     */
    public UserAuthCodeDto() {

    }
}

/*
 * Describes what a user may access: an array of permission codes plus a list of permission data
 * resources. Equality and hash code also include the fields inherited from BaseBean.
 */
package com.zennerix.egg.user.facade.dto;

import com.zennerix.newidea.component.vo.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.List;

@ApiModel(description = "用户鉴权相关信息")
@Data
@EqualsAndHashCode(callSuper = true)
@Builder
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class UserAuthCodeDTO extends BaseBean {

    /** 序列化ID. */
    private static final long serialVersionUID = 140277833745066567L;
    /**
     * Lombok's generated equals and hashCode compare this array by content, not by reference.
     */
    @ApiModelProperty("用户持有的权限编码数组")
    private Long[] combineAuthCode;
    @ApiModelProperty("用户持有的权限数据资源列表")
    private List<UserAuthResourceDTO> authResources;
}

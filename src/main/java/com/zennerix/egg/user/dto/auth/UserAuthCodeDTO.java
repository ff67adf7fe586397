/*
 * Carries a user's authorization data: the combined permission codes plus the permission resources
 * they cover. Lombok supplies a builder, a no-argument constructor and setters for filling it in.
 */
package com.zennerix.egg.user.dto.auth;

import com.zennerix.egg.user.facade.dto.UserAuthResourceDTO;
import com.zennerix.newidea.component.vo.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

@ToString
@EqualsAndHashCode(callSuper = true)
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@ApiModel(description = "用户鉴权相关信息")
public class UserAuthCodeDTO extends BaseBean {
    private static final long serialVersionUID = 140277833745066567L;
    @ApiModelProperty(value = "用户持有的权限编码数组")
    private Long[] combineAuthCode;

    @ApiModelProperty(value = "用户持有的权限数据资源列表")
    private List<UserAuthResourceDTO> authResources;
}

/*
 * Exposes only public user details: an identifier and whether that user is registered. The builder
 * creates instances, and equality includes the base bean's fields.
 */
package com.zennerix.egg.user.model.dto.h5;

import com.zennerix.newidea.component.vo.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * @Description 公开的用户信息，注意信息隐私
 */
@Data
@Builder
@EqualsAndHashCode(callSuper = true)
@ApiModel(description = "公开的用户信息，注意信息隐私")
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@NoArgsConstructor
public class PublicUserInfoDto extends BaseBean {

    @ApiModelProperty("请求用户ID")
    private Long userId;

    /**
     * Because of Builder.Default, a builder that never sets this field yields false, which also
     * covers unknown or nonexistent users.
     */
    @ApiModelProperty("用户是否为已注册用户,true表示已注册，false表示未注册或不存在的用户")
    @Builder.Default
    private Boolean regUser = false;
}

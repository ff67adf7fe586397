/*
 * Request body for one-tap carrier login: the shared BasicParam fields plus the flashToken the
 * client SDK returns.
 */
package com.zennerix.egg.user.model.param;

import com.zennerix.newidea.component.param.BasicParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 极光App认证入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(description = "极光闪验入参")
public class JiguangLoginParam extends BasicParam {

    /**
     * Because of callSuper = true, equals and hashCode also compare BasicParam's fields; keep this
     * id fixed for serialization compatibility.
     */
    private static final long serialVersionUID = -3231635197345915202L;

    /**
     * 运营商token, SDK返回  , 非空 ,（移动运营商2分钟有效期）
     */
    @ApiModelProperty("运营商token, SDK返回  , 非空 ,（移动运营商2分钟有效期）")
    private String flashToken;

}

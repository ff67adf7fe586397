/*
 * Carries the carrier token for one-click login; Lombok generates accessors, and equals and
 * hashCode also compare the inherited BasicParam fields.
 */
package com.zennerix.egg.user.model.param;

import com.zennerix.newidea.component.param.BasicParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(description = "创蓝闪验登录参数")
public class ChuangLanLoginParam extends BasicParam {
    private static final long serialVersionUID = -3231635197345915202L;

    /**
     * Its description marks the token as non-empty and short-lived, so it has to be sent soon
     * after the SDK returns it.
     */
    @ApiModelProperty("运营商token, SDK返回  , 非空 ,（移动运营商2分钟有效期）")
    private String flashToken;

}

/*
 * Carries one request to change a user's egg count: the user, an operation type, the egg amount, a
 * remark and a related business id. Lombok's @Data generates the getters, setters, equals,
 * hashCode and toString.
 */
package com.zennerix.egg.user.facade.param;

import com.zennerix.egg.user.facade.enums.OperateTypeEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@ApiModel("操作用户粮食入参")
@Data
public class UserEggOperateEggParam implements Serializable {

    private static final long serialVersionUID = 4341314068879623839L;

    @ApiModelProperty("用户id")
    private Long userId;

    /**
     * 账户操作类型 enum
     */
    @ApiModelProperty("账户操作类型")
    private OperateTypeEnum operateTypeEnum;

    /**
     * Boxed Integer, so it may be null, and no range or sign is checked here.
     */
    @ApiModelProperty("鸡蛋数量")
    private Integer eggNum;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("关联业务id")
    private Long relationId;
}

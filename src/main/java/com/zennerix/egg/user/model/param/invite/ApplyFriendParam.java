/*
 * Request parameter holding two user ids, both required through @NotNull; Lombok generates
 * accessors, and its equals and hashCode also compare inherited BasicParam state because callSuper
 * is true.
 */
package com.zennerix.egg.user.model.param.invite;

import com.zennerix.newidea.component.param.BasicParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.validation.constraints.NotNull;

@ApiModel(value = "通过好用申请")
@Data
@EqualsAndHashCode(callSuper = true)
public class ApplyFriendParam extends BasicParam{

    @ApiModelProperty(value = "当前用户id")
    @NotNull
    private Long userId;

    @ApiModelProperty(value = "申请用户id")
    @NotNull
    private Long applyUserId;


}

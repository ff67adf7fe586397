/*
 * Paged request for the invite list of one inviter; equality and hashing include PageParam's
 * paging fields alongside userId.
 */
package com.zennerix.egg.user.model.param.invite.egg;

import com.zennerix.newidea.component.vo.PageParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

@ApiModel(value = "邀请列表分页参数")
@Data
@EqualsAndHashCode(callSuper = true)
public class InvitePageParam extends PageParam {

    @ApiModelProperty(value = "邀请人id")
    private Long userId;
}

/*
 * Request object naming one user, which statistic to change, the kind of operation and the amount.
 * The statistics facade's operateUserStatistics receives it, and the fallback logs it as JSON.
 */
package com.zennerix.egg.user.facade.param;

import com.zennerix.egg.user.facade.enums.OperateTypeEnum;
import com.zennerix.egg.user.facade.enums.UserStatisticsTypeEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel("用户统计值操作入参")
public class UserStatisticsOperateParam implements Serializable {

    private static final long serialVersionUID = -8789923131802603702L;

    @ApiModelProperty("用户id")
    private Long userId;

    @ApiModelProperty("用户统计值类型")
    private UserStatisticsTypeEnum userStatisticsType;

    @ApiModelProperty("操作类型")
    private OperateTypeEnum operateTypeEnum;

    /**
     * No default is set, so operateNum stays null until the caller assigns it.
     */
    @ApiModelProperty("操作值")
    private Integer operateNum;
}

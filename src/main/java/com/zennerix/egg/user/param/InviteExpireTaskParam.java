package com.zennerix.egg.user.param;

import com.zennerix.newidea.component.vo.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 邀请任务数据参数 构建
 */
@Data
@ApiModel(description = "邀请任务参数构建")
public class InviteExpireTaskParam extends BaseBean {
    /**
     * 任务ID
     */
    @ApiModelProperty(value = "任务ID")
    private String jobId;
    /**
     * 邀请人
     */
    @ApiModelProperty(value = "邀请人")
    private Long inviteUserId;
    /**
     * 被邀请人
     */
    @ApiModelProperty(value = "被邀请人")
    private Long invitedUserId;
    /**
     * 任务执行时间
     */
    @ApiModelProperty(value = "任务执行时间")
    private Date startTime;
}

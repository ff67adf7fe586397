/*
 * Mapped to t_user_register_log, a row records which channel a user registered through and when.
 */
package com.zennerix.egg.user.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 用户注册日志表
 * </p>
 */
@Data
@TableName("t_user_register_log")
@ApiModel(value = "UserRegisterLogEntity对象", description = "用户注册日志表")
public class UserRegisterLogEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Long id;

    @ApiModelProperty(value = "用户ID")
    private Long userId;

    /**
     * A free String, the same kind as registerChannel on the user info DTO.
     */
    @ApiModelProperty(value = "注册渠道")
    private String channel;

    /**
     * LocalDateTime, matching the user info entity's createTime.
     */
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;
}

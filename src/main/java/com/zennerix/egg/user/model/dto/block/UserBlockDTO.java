/*
 * Request parameters for restricting a user: the target user id, four independent Boolean
 * restriction flags and a restriction time. Lombok supplies accessors, a builder and both
 * constructors.
 */
package com.zennerix.egg.user.model.dto.block;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 用户封禁dto
 */
@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
@ApiModel(value = "限制用户请求参数")
public class UserBlockDTO implements Serializable {

    /**
     * Fixed serial version keeps serialized forms readable across recompiles while fields stay
     * compatible.
     */
    private static final long serialVersionUID = 5180563913526686438L;

    /**
     * Required only in the API docs; this annotation does not reject a null id.
     */
    @ApiModelProperty(value = "用户id", required = true)
    private Long userId;
    /**
     * Each flag is a Boolean object, so it may be null as well as true or false.
     */
    @ApiModelProperty(value = "禁止私聊,true-禁止,false-不禁止")
    private Boolean chatLimitFlag;
    @ApiModelProperty(value = "拉黑,true-拉黑,false-不拉黑")
    private Boolean blockFlag;
    @ApiModelProperty(value = "true 禁止评论,false不禁止")
    private Boolean forbidComment;
    @ApiModelProperty(value = "true 禁止发帖,false不禁止")
    private Boolean forbidPost;
    /**
     * Spring binds text in year-month-day hour:minute:second form, using 24-hour time.
     */
    @ApiModelProperty(value = "限制时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date blockTime;

}

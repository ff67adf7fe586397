/*
 * Describes one warmth-value change entry for a user: a description, the change amount and a
 * creation time that Jackson writes as yyyy-MM-dd HH:mm:ss. Callers build instances with the
 * Lombok builder or the no-arg constructor, because the all-args constructor is package-private.
 */
package com.zennerix.egg.user.model.dto.warmlevel;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * 变化明细
 **/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@ApiModel("用户温暖值获取明细")
public class UserWarmValueDetailDTO {

    /**
     * 明细描述
     */
    @ApiModelProperty("明细描述")
    private String detailStr;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    /**
     * This is a boxed Long, so it stays null when the builder leaves it unset.
     */
    @ApiModelProperty("用户ID")
    private Long userId;
    /**
     * 温暖值变化量
     */
    @ApiModelProperty("温暖值")
    private Integer warmValue;


}

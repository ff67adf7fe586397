/*
 * Holds one custom medal: its id, image, name, an expired flag, the expiry date and an internal
 * expiry status kept out of the Swagger model.
 */
package com.zennerix.egg.user.model.vo.medal;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Data
@ApiModel(value = "单个勋章信息VO基类")
public class SingleCustomMedalBaseVO {

    @ApiModelProperty(value = "勋章id")
    private Long medalId;


    @ApiModelProperty(value = "勋章图片的地址")
    private String medalImgUrl;


    @ApiModelProperty(value = "勋章的名称")
    private String medalName;

    @ApiModelProperty(value = "是否过期")
    private Boolean expired;


    /**
     * The date-only pattern drops the time of day when serialized, and the date uses the mapper's
     * default time zone because none is set here.
     */
    @ApiModelProperty(value = "过期时间 已格式化")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date expiredTime;


    @ApiModelProperty(value = "状态",hidden = true)
    private Integer expiredStatus;
}

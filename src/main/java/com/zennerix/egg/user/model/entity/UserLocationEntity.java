/*
 * Mapped to t_user_location, a row holds one user's current location, hometown and last reported
 * coordinates.
 */
package com.zennerix.egg.user.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * <p>
 * 用户定位信息表
 * </p>
 */
@Data
@TableName("t_user_location")
@ApiModel(value = "UserLocationEntity对象", description = "用户定位信息表")
public class UserLocationEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Long id;

    @ApiModelProperty(value = "用户ID")
    private Long userId;

    @ApiModelProperty(value = "定位编码")
    private String locationCode;

    @ApiModelProperty(value = "定位名称")
    private String locationName;

    @ApiModelProperty(value = "定位类型 参照UserLocationTypeEnum")
    private Integer locationType;

    /**
     * Kept apart from locationCode, so the last reported code may differ from the stored location.
     */
    @ApiModelProperty(value = "最后定位的编码")
    private String lastGeocode;

    @ApiModelProperty(value = "籍贯编码")
    private String hometownCode;

    @ApiModelProperty(value = "籍贯名称")
    private String hometownName;

    /**
     * Coordinates are boxed Doubles, so a user who never reported stays null rather than 0.0.
     */
    @ApiModelProperty(value = "最后上报的纬度")
    private Double lastLat;

    @ApiModelProperty(value = "最后上报的经度")
    private Double lastLng;
}

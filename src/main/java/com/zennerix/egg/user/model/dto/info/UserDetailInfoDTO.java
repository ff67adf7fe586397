/*
 * Adds sex, personal bio, warmth level, worn medals and the current device id to the brief user
 * profile; equals and hashCode also compare the inherited fields because callSuper is true.
 */
package com.zennerix.egg.user.model.dto.info;

import com.zennerix.egg.user.model.UserEquityDTO;
import com.zennerix.egg.user.model.WearMedalDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 完整的用户信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel("用户完整信息")
public class UserDetailInfoDTO extends UserBriefInfoDTO {

    @ApiModelProperty("用户性别：0:未知; 1:男; 2:女")
    private Byte sex;

    @ApiModelProperty("个人简介")
    private String personalProfile;

    @ApiModelProperty("3.12.0 用户温暖值等级信息")
    private UserEquityDTO userWarmLevelDTO;

    /**
     * Stays null when unset, since Lombok does not create an empty list.
     */
    @ApiModelProperty("3.12.0 佩戴勋章列表")
    private List<WearMedalDTO> wearMedalList;

    @ApiModelProperty("当前使用的设备ID")
    private Long equipmentId;
}

/*
 * Carries a recent-visitor record for JSON: one visit date paired with a list of visitor entries
 * holding id, nickname, avatar, VIP flag, sex and visit timing, with Lombok @Data generating the
 * accessors.
 */
package com.zennerix.egg.user.model.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

/**
 * 最近谁来过dto
 *
 */
@ApiModel(value = "最近访客记录")
@Data
public class UserVisitDTO {

    /**
     * Serialized without the year, so 7 March renders as 03月07日.
     */
    @ApiModelProperty(value = "访问日期")
    @JsonFormat(pattern = "MM月dd日")
    private LocalDate visitDate;
    @ApiModelProperty(value = "访客用户信息")
    private List<VisitUserInfo> visitUserInfoList;


    @Data
    @ApiModel(value = "访客用户信息")
    public static class VisitUserInfo {

        @ApiModelProperty(value = "用户id")
        private Long visitUserId;

        @ApiModelProperty(value = "昵称")
        private String visitUserNickname;
        @ApiModelProperty(value = "头像")
        private String visitUserHeadImg;
        @ApiModelProperty(value = "是否是vip：0-不是 1-是")
        private Integer isVip;
        @ApiModelProperty(value = "用户性别：0:未知; 1:男; 2:女")
        private Byte visitUserSex;
        @ApiModelProperty(value = "访问日期")
        @JsonFormat(pattern = "MM月dd日")
        private LocalDate visitDate;
        /**
         * Only hour and minute are written, so 14:05:33 on any day renders as 14:05.
         */
        @ApiModelProperty(value = "访问时间")
        @JsonFormat(pattern = "HH:mm")
        private LocalDateTime visitTime;
    }
}

/*
 * Submits a user's interest tags: the required user id plus a list of tag entries, each with a
 * label, an id, a default flag and a selection flag.
 */
package com.zennerix.egg.user.model.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * 功能描述: 用户标签传参实体
 *
 */
@ApiModel("用户标签传参实体")
@Data
public class UserTagParam {

    @ApiModelProperty("用户ID")
    @NotNull
    private Long userId;

    @ApiModelProperty("兴趣爱好标签列表")
    private List<SpecificUserTagParam> specificUserTagParamList;

    /**
     * Only getters and setters are generated, so two entries are equal only when they are the same
     * instance.
     */
    @Getter
    @Setter
    public static class SpecificUserTagParam {
        @ApiModelProperty("兴趣爱好标签名称")
        private String label;
        @ApiModelProperty("兴趣爱好标签id")
        private String id;
        /**
         * Per the annotation, 0 means not a default tag and 1 means a default tag.
         */
        @ApiModelProperty("是否是默认标签 0：不是  1：是")
        private Byte defaultFlag;
        @ApiModelProperty("是否选中")
        private Byte chooseFlag;
    }

}

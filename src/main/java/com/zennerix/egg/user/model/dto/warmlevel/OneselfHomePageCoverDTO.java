/*
 * Holds two flags for the user's home-page cover, and showCustomMadeCover matters only when
 * customMadeCoverLevel is true; Lombok generates the accessors.
 */
package com.zennerix.egg.user.model.dto.warmlevel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("用户首页封面信息类")
public class OneselfHomePageCoverDTO {

    @ApiModelProperty(value = "是否达到能展示定制封面等级")
    private Boolean customMadeCoverLevel;

    @ApiModelProperty(value = "是否能展示定制封面，达到能展示定制封面等级，这个字段才有用")
    private Boolean showCustomMadeCover;

}

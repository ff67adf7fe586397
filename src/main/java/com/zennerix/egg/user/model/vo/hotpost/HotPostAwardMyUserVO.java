package com.zennerix.egg.user.model.vo.hotpost;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 热文上榜用户包装类-我的排行信息
 */
@Data
@ApiModel("热文奖励排行榜我的排行信息")
public class HotPostAwardMyUserVO extends HotPostAwardUserVO {
    /**
     * 名次
     */
    @ApiModelProperty("名次")
    private Integer ranking;
}

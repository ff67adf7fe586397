package com.zennerix.egg.user.model.vo.hotpost;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 热文帖子排行榜信息VO
 */
@Data
@ApiModel("热文帖子排行榜信息VO")
public class HotPostRankInfoVO {

    /**
     * 当前用户是否进入排行榜
     */
    @ApiModelProperty("当前用户是否进入排行榜")
    private Boolean onRank;

    /**
     * 排行榜用户列表
     */
    @ApiModelProperty("排行榜用户列表")
    private List<HotPostAwardUserVO> rankUserList;

    /**
     * 当前用户在排行榜的排名，如果onRank为false则，当前对象为null
     */
    @ApiModelProperty("当前用户在排行榜的排名，如果onRank为false则，当前对象为null")
    private HotPostAwardMyUserVO myRankInfo;

    /**
     * 上榜攻略帖子id
     */
    @ApiModelProperty("上榜攻略帖子id")
    private Long rankStrategyPostId;
}

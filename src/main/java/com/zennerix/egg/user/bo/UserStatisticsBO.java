/*
 * Carries a user's post, reply, attention, fan and like counts as a serializable bean, and
 * Lombok's @Data generates the accessors.
 */
package com.zennerix.egg.user.bo;

import com.zennerix.newidea.component.vo.BaseBean;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class UserStatisticsBO extends BaseBean {

    private static final long serialVersionUID = -2712438212884781623L;

    @ApiModelProperty("发帖数")
    private Integer postNum = 0;

    @ApiModelProperty("评论数")
    private Integer replyNum = 0;

    @ApiModelProperty("关注数")
    private Integer attentionNum = 0;

    @ApiModelProperty("粉丝数")
    private Integer fanNum = 0;

    @ApiModelProperty("点赞数")
    private Integer likeNum = 0;
}

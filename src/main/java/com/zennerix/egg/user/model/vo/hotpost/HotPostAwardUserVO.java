package com.zennerix.egg.user.model.vo.hotpost;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 热文上榜用户包装类
 */
@Data
public class HotPostAwardUserVO {
    /**
     * 用户id
     */
    @ApiModelProperty("用户id")
    private Long userId;
    /**
     * 昵称
     */
    @ApiModelProperty("昵称")
    private String nickname;

    /**
     * 头像
     */
    @ApiModelProperty("头像")
    private String headImg;

    /**
     * 用户奖金金额
     */
    @ApiModelProperty("用户奖金金额")
    private BigDecimal userAward;

    /**
     * 是否关注用户
     */
    @ApiModelProperty("是否关注用户")
    private Boolean hasFollowed;
}

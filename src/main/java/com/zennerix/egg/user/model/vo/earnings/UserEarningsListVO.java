/*
 * Carries one entry of a user's earnings list back to the API caller. Lombok's @Data and @Builder
 * generate the accessors and a builder, and the Swagger annotations document each field. The
 * cashShowType code decides which of the buyer fields a client displays.
 */
package com.zennerix.egg.user.model.vo.earnings;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Builder;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@ApiModel("我的收益返回类")
@Builder
@Data
public class UserEarningsListVO {

    @ApiModelProperty("收益类型  购买的类型")
    private Integer earningsType;


    @ApiModelProperty("收益类型的图片")
    private String earningsTypeImg;

    @ApiModelProperty("收益类型描述")
    private String earningsTypeDesc;

    @ApiModelProperty("收益标题")
    private String earningsTitle;

    @ApiModelProperty("订单状态")
    private Integer status;

    @ApiModelProperty("订单状态描述")
    private String statusDesc;

    @ApiModelProperty("订单的图片")
    private String img;

    @ApiModelProperty("订单号")
    private String orderNo;

    /**
     * Jackson writes this Date as text in that pattern, year-month-day then 24-hour time to the
     * second, instead of as a numeric timestamp.
     */
    @ApiModelProperty("订单时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date orderTime;

    /**
     * * 金额展示类型 1: 展示为 自购| 佣金 ￥100
     *      * 2: 展示为 购买人 电话 佣金：￥100
     *      * 3: 展示为 佣金：￥100
     *      * 4: 展示为 被邀请人 | 佣金：￥100
     */
    @ApiModelProperty("* 金额展示类型 1: 展示为 自购| 佣金 ￥100\n" +
            "     * 2: 展示为 购买人：张三 电话：13800000000 佣金：￥100\n" +
            "     * 3: 展示为 佣金：￥100\n" +
            "     * 4: 展示为 被邀请人 | 佣金：￥100")
    private Integer cashShowType;

    /**
     * 自己的用户id
     */
    @ApiModelProperty("用户id")
    private Long userId;

    /**
     * Per its description, this is filled only when the earning did not come from the user's own
     * purchase.
     */
    @ApiModelProperty("不是自购才展示  购买用户的id")
    private Long sellUserId;

    /**
     * This name and the phone below are meant for display only when cashShowType is 2.
     */
    @ApiModelProperty("cashShowType = 2 才展示  购买用户的名称")
    private String sellUserName;

    @ApiModelProperty("cashShowType = 2 才展示  购买用户的手机号")
    private String sellUserPhone;


    /**
     * BigDecimal keeps the commission amount exact, avoiding binary floating-point rounding.
     */
    @ApiModelProperty("佣金")
    private BigDecimal money;

    /**
     * Used for jumping to the goods when the earnings type is a goods commission.
     */
    @ApiModelProperty("订单的商品ID 收益类型为商品返佣时 跳转使用")
    private Long goodsId;


}

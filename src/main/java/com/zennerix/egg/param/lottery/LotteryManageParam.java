/*
 * Extends PageParam with title and status filters for the back-office lottery list; equals and
 * hashCode include the paging fields.
 */
package com.zennerix.egg.param.lottery;

import com.zennerix.newidea.component.vo.PageParam;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 后台抽奖查询参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class LotteryManageParam extends PageParam {
    private static final long serialVersionUID = 1L;

    private String title;
    private Integer status;
}

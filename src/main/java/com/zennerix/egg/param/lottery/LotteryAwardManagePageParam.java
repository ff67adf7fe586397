/*
 * Extends PageParam with a title filter for the back-office award query; equals and hashCode
 * include the inherited paging fields.
 */
package com.zennerix.egg.param.lottery;

import com.zennerix.newidea.component.vo.PageParam;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 后台奖品查询参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class LotteryAwardManagePageParam extends PageParam {
    private static final long serialVersionUID = 1L;

    private String title;
}

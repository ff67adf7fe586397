/*
 * Adds userId and areaCode to PageParam; LotteryParam extends it, and equals and hashCode cover
 * the inherited fields.
 */
package com.zennerix.egg.param.lottery;

import com.zennerix.newidea.component.vo.PageParam;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分页查询参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class LotteryBasePageParam extends PageParam {
    private static final long serialVersionUID = 1L;

    private Long userId;
    private String areaCode;
}

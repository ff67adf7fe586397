/*
 * Paged query for one user's warm value details; equality covers the PageParam fields as well as
 * userId.
 */
package com.zennerix.egg.user.model.param.warmlevel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import com.zennerix.newidea.component.vo.PageParam;


/**
 * 用户温暖值明细分页查询参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UserWarmValueDetailParam extends PageParam {

    private static final long serialVersionUID = 1L;

    /**
     * 用户id
     */
    private Long userId;
}

/*
 * Paged query for the current user's follow list; equality and hashing also cover the paging
 * fields inherited from PageParam.
 */
package com.zennerix.egg.user.model.param;

import com.zennerix.newidea.component.vo.PageParam;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 关注列表查询，userId为当前用户
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class FollowListParam extends PageParam {

    private Long userId;
}

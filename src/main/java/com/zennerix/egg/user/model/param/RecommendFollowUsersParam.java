/*
 * Paged request for recommended users to follow; equality and hashing also cover the inherited
 * PageParam paging fields.
 */
package com.zennerix.egg.user.model.param;

import com.zennerix.newidea.component.vo.PageParam;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 推荐关注用户的分页查询，userId为当前用户
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class RecommendFollowUsersParam extends PageParam {

    private Long userId;
}

/*
 * Paged query for the follow or fan list of the user named by userId, with inherited paging fields
 * included in equality.
 */
package com.zennerix.egg.user.model.param;

import com.zennerix.newidea.component.vo.PageParam;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 关注列表、粉丝列表的分页查询，userId为列表所属的用户
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class UserFollowParam extends PageParam {
    private Long userId;
}

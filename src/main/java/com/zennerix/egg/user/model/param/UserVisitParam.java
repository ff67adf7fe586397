/*
 * Paged query for the visitors of one user; equality includes the inherited PageParam fields.
 */
package com.zennerix.egg.user.model.param;

import com.zennerix.newidea.component.vo.PageParam;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 访客列表的分页查询，userId为被访问的用户
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class UserVisitParam extends PageParam {
    private Long userId;
}

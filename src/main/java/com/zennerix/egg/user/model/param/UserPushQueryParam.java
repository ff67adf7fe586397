/*
 * Paging query that adds a list of area codes to the inherited PageParam fields; callSuper makes
 * the generated equals and hashCode compare those inherited fields too.
 */
package com.zennerix.egg.user.model.param;

import com.zennerix.newidea.component.vo.PageParam;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@EqualsAndHashCode(callSuper = true)
@Data
public class UserPushQueryParam extends PageParam {
    private List<String> areaCodes;
}

/*
 * Paging query for a user's cash flow records, extending the shared paging parameters with a flow
 * code and user id. The three JsonIgnore fields cannot come from request JSON, so server code must
 * fill them before querying.
 */
package com.zennerix.egg.user.model.param;

import com.zennerix.newidea.component.vo.PageParam;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 分页查询用户现金流水
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(description = "分页查询用户现金流水")
public class AccountCashFlowPageParam extends PageParam {

    private static final long serialVersionUID = 6760239692039941601L;
    @ApiModelProperty(value = "现金流水编码，通过接口：8-07-2获取", required = true)
    private String cashFlowCode;

    @ApiModelProperty(value = "查询的用户ID", required = true)
    private Long userId;

    /**
     * Whitelist of concrete flow types; JsonIgnore keeps it out of JSON input and output.
     */
    @ApiModelProperty(value = "查询的具体流水类型", hidden = true)
    @JsonIgnore
    private List<String> includeTypeList;

    @ApiModelProperty(value = "排除的具体流水类型", hidden = true)
    @JsonIgnore
    private List<String> excludeTypeList;

    /**
     * 1 selects income records and 2 selects expense records; null applies no direction filter.
     */
    @ApiModelProperty(value = "3.11.0收入流水类型 1 收入 2 支出", hidden = true)
    @JsonIgnore
    private Integer incomeType;

}

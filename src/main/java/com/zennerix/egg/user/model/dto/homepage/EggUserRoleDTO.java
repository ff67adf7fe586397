/*
 * Wraps a list of role type codes, so one user can hold several roles at once.
 */
package com.zennerix.egg.user.model.dto.homepage;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 描述:
 * 蛋蛋佳的用户角色信息
 */
@Data
@ApiModel("蛋蛋佳的用户角色信息")
public class EggUserRoleDTO {

	/**
	 * Each element is one role code, and the list stays null until it is set.
	 */
	@ApiModelProperty("蛋蛋佳用户角色类型，0：普通用户，1：联营人，2：社区代理，3：区县代理，4：市代理")
	private List<Integer> roleTypeList;

	public EggUserRoleDTO() {

	}
}

/*
 * Pairs an integer auth code with the resource ids it covers; Lombok adds an empty constructor and
 * an all-fields constructor.
 */
package com.zennerix.egg.user.facade.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * 用户权限资源
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class UserAuthResourceDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer authCode;

    private List<String> resourceIds;
}

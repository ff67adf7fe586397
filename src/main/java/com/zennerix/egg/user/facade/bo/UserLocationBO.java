/*
 * Serializable pair of a user's location code and location name, with accessors from Lombok.
 */
package com.zennerix.egg.user.facade.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户定位信息
 */
@Data
public class UserLocationBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String locationCode;

    private String locationName;
}

/*
 * Serializable interest tag with a string id, its label and two Byte flags for default and chosen.
 */
package com.zennerix.egg.user.model.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户兴趣爱好标签
 */
@Data
public class UserTagDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String label;

    private Byte defaultFlag;

    private Byte chooseFlag;
}

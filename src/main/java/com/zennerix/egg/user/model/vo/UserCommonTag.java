/*
 * A common tag offered to users: a string id and its label text.
 */
package com.zennerix.egg.user.model.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 常用标签
 */
@Data
public class UserCommonTag implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String label;
}

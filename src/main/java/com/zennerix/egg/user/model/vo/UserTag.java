/*
 * A user's interest tag row, holding its label, byte flags for the default and chosen states, and
 * an ascending sort value.
 */
package com.zennerix.egg.user.model.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户兴趣爱好标签
 */
@Data
public class UserTag implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long userId;

    /**
     * 标签id，自定义标签为空
     */
    private String tagId;

    private String label;

    /**
     * 是否是默认标签 0：不是 1：是
     */
    private Byte defaultFlag;

    /**
     * 是否选中
     */
    private Byte chooseFlag;

    /**
     * 排序值，越小越靠前
     */
    private Integer orderNum;

    private Date createTime;
}

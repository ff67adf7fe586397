/*
 * Defines one medal. Medals of one series share parentId and are told apart by level, while
 * category and medalType classify the medal, and ruleExtData keeps its rule settings as a JSON
 * string that readers must parse.
 */
package com.zennerix.egg.user.model.entity.medal;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 勋章定义
 */
@Data
public class UserMedalInfoEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * 同一系列勋章的父id
     */
    private Long parentId;

    private String medalName;

    /**
     * 勋章分类 1成就勋章 2自定义勋章
     */
    private Integer category;

    /**
     * 勋章类型，参照UserMedalTypeEnum
     */
    private String medalType;

    /**
     * 系列中的等级
     */
    private Integer level;

    private String imgUrl;

    /**
     * 规则扩展数据(JSON)，见MedalExtDataDTO
     */
    private String ruleExtData;

    private Date createTime;
}

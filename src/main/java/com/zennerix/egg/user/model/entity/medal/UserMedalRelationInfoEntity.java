/*
 * Links a user to a medal the user owns. medalParentId copies the medal's series id next to
 * medalId, and wearOrder stays null while the medal is not worn.
 */
package com.zennerix.egg.user.model.entity.medal;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户拥有的勋章
 */
@Data
public class UserMedalRelationInfoEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long userId;

    private Long medalId;

    private Long medalParentId;

    /**
     * 佩戴顺序，未佩戴为空
     */
    private Integer wearOrder;

    /**
     * 获得时间
     */
    private Date createTime;
}

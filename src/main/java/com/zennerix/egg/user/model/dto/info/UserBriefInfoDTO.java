/*
 * Serializable short user view: id, nickname, avatar, sex and account state.
 */
package com.zennerix.egg.user.model.dto.info;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户简要信息
 */
@Data
public class UserBriefInfoDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;

    private String nickname;

    private String headImg;

    private Byte sex;

    /**
     * 用户状态，参照UserStatusEnum
     */
    private Integer state;
}

/*
 * User profile fields copied onto related records: id, nickname and avatar.
 */
package com.zennerix.egg.user.model.vo;

import lombok.Data;

/**
 * 同步到关联记录的用户信息
 */
@Data
public class UserSync {

    private Long userId;

    private String nickname;

    private String headImg;
}

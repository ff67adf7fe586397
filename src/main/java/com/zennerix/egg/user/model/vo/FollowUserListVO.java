/*
 * One user in a follow list, with the nickname, avatar and sex shown for that user.
 */
package com.zennerix.egg.user.model.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 关注列表中的用户
 */
@Data
public class FollowUserListVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;

    private String nickname;

    private String headImg;

    private Byte sex;
}

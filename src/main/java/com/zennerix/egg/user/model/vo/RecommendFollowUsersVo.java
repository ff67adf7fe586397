/*
 * One recommended user to follow, carrying the id, nickname, avatar and sex for display.
 */
package com.zennerix.egg.user.model.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 推荐关注的用户
 */
@Data
public class RecommendFollowUsersVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;

    private String nickname;

    private String headImg;

    private Byte sex;
}

/*
 * Serializable user summary with profile basics, region codes, invite group relation and register
 * channel.
 */
package com.zennerix.egg.user.model.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户信息
 */
@Data
public class UserInfoDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String nickname;

    private String headImg;

    /**
     * 性别 0 未知 1 男 2 女
     */
    private Byte sex;

    /**
     * Location and hometown travel as codes only; no names come with this DTO.
     */
    private String locationCode;

    private String hometownCode;

    /**
     * 邀请组关联ID
     */
    private Long relationId;

    /**
     * 注册渠道
     */
    private String registerChannel;
}

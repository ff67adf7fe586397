/*
 * Holds one user's id, nickname, tbk promotion ids, two chains of superior and top user ids, and
 * the vip, novice, judgeMarker and talentLevel values, all as nullable wrapper types.
 */
package com.zennerix.egg.user.model.dto;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString over every field, so records with the
 * same id but different flags are unequal.
 */
@Data
public class UserTbkInfo {

    private Long id;

    private String nickname;

    /**
     * 淘宝客推广专用pid
     */
    private String tbkSpecialId;

    /**
     * 淘宝客推广管理id
     */
    private String tbkRelationId;

    /**
     * 上级用户ID
     */
    private Long superiorUserId;

    /**
     * 顶级用户ID
     */
    private Long topUserId;

    /**
     * 内容上级用户ID
     */
    private Long contentSuperiorUserId;

    /**
     * 内容顶级用户ID
     */
    private Long contentTopUserId;

    /**
     * 是否为vip
     */
    private Boolean isVip;

    /**
     * 是否为新手
     */
    private Boolean isNovice;

    /**
     * 价值用户标记
     */
    private Long judgeMarker;

    /**
     * 达人等级
     */
    private Integer talentLevel;
}

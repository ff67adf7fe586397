/*
 * Holds one profile visit and copies profile data for both sides, the visited user and the
 * visitor, into the same row. It implements IUserIdSharding, and per its class comment, rows are
 * split into tables by userId. visitDate keeps the day alone, while visitTime keeps a local
 * date-time with no zone.
 */
package com.zennerix.egg.user.model.vo;

import com.zennerix.egg.common.vo.IUserIdSharding;

import lombok.Data;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * 用户访问记录，userId为被访问的用户，visitUserId为访客；按userId分表
 */
@Data
public class UserVisit implements Serializable, IUserIdSharding {

    private static final long serialVersionUID = 1L;

    /**
     * 被访问的用户id
     */
    private Long userId;

    /**
     * 被访问的用户昵称
     */
    private String userNickname;

    /**
     * 被访问的用户头像
     */
    private String userHeadImg;

    /**
     * 被访问的用户性别
     */
    private Byte userSex;

    /**
     * 访客id
     */
    private Long visitUserId;

    /**
     * 访客昵称
     */
    private String visitUserNickname;

    /**
     * 访客头像
     */
    private String visitUserHeadImg;

    /**
     * 访客性别
     */
    private Byte visitUserSex;

    /**
     * 访问日期
     */
    private LocalDate visitDate;

    /**
     * 访问时间
     */
    private LocalDateTime visitTime;

    /**
     * 访客是否马甲号 1 是 0 否
     */
    private Byte isVest;
}

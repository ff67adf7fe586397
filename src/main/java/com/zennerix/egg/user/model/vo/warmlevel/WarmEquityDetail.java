/*
 * Describes one privilege tied to warm levels: its type, display text, locked and unlocked icons
 * and an explanation image. It also holds minLevel, so the privilege counts as unlocked once a
 * user's level reaches that number.
 */
package com.zennerix.egg.user.model.vo.warmlevel;

import lombok.Data;

import java.io.Serializable;

/**
 * 温暖值等级和特权之间的关联
 */
@Data
public class WarmEquityDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 特权类型
     */
    private String type;

    /**
     * 标题
     */
    private String title;

    /**
     * 内容
     */
    private String content;

    /**
     * 未解锁图标
     */
    private String lockUrl;

    /**
     * 已解锁图标
     */
    private String unlockUrl;

    /**
     * 特权说明图
     */
    private String equityUrl;

    /**
     * 解锁的最低等级
     */
    private Integer minLevel;
}

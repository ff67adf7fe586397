/*
 * Records a user reaching one warm value level, storing the user, the level number reached and the
 * creation time.
 */
package com.zennerix.egg.user.model.vo.warmlevel;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户等级升级记录，每达到一个等级一条
 */
@Data
public class UserLevelLog implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 达到的等级
     */
    private Integer level;

    /**
     * 创建时间
     */
    private Date createTime;
}

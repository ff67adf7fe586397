/*
 * One warm value level with its icons and value range. A value v falls in this level when minValue
 * <= v < maxValue; for example, 100 to 200 holds 100 and 199 but not 200. A null maxValue marks
 * the top level.
 */
package com.zennerix.egg.user.model.vo.warmlevel;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户温暖值等级
 */
@Data
public class WarmLevel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 等级
     */
    private Integer level;

    /**
     * 等级图标
     */
    private String levelUrl;

    /**
     * 升级弹窗图片
     */
    private String levelPopUrl;

    /**
     * 等级最小温暖值(含)
     */
    private Integer minValue;

    /**
     * 等级最大温暖值(不含)，为空表示最高等级
     */
    private Integer maxValue;
}

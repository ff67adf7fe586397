/*
 * One rule for changing warm value: the default change per action, the text written to the flow,
 * and an optional daily cap.
 */
package com.zennerix.egg.user.model.vo.warmlevel;

import lombok.Data;

import java.io.Serializable;

/**
 * 温暖值规则详情
 */
@Data
public class WarmRuleDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 规则类型，参照WarmRuleEnum
     */
    private String type;

    /**
     * 规则说明，写入温暖值流水
     */
    private String typeDesc;

    /**
     * 每次操作变更的温暖值(请求未给出时)
     */
    private Integer warmValue;

    /**
     * 每日获得次数上限，为空表示不限
     */
    private Integer limitNum;
}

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
}

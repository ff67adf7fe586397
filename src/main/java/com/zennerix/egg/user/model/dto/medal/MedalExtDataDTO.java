package com.zennerix.egg.user.model.dto.medal;

import lombok.Data;

/**
 * 成就勋章规则扩展数据(勋章的ruleExtData)
 */
@Data
public class MedalExtDataDTO {

    /**
     * 获得勋章需要达到的计数
     */
    private Integer targetValue;
}

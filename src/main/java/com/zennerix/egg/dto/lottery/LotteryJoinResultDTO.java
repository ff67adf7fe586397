/*
 * Result of one join attempt: a success flag, a result code, a code string and the latest phase
 * id. Instances come from the Lombok builder or the no-argument constructor.
 */
package com.zennerix.egg.dto.lottery;

import java.io.Serializable;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 参与结果
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class LotteryJoinResultDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Boolean success;
    private Integer joinResult;
    private String code;
    private Long lastPhaseId;

    /**
     * 默认成功的结果
     */
    public static LotteryJoinResultDTO buildDefault() {
        // Only success is set to true; joinResult, code and lastPhaseId stay null.
        return LotteryJoinResultDTO.builder().success(true).build();
    }
}

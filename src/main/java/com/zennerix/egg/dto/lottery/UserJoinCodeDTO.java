/*
 * Holds one lottery code a user owns, with its type and join time; Lombok adds a builder plus
 * no-arg and all-args constructors.
 */
package com.zennerix.egg.dto.lottery;

import java.io.Serializable;
import java.util.Date;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 用户的抽奖码
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class UserJoinCodeDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private Integer type;
    private Date joinTime;
}

/*
 * Records one entry of a user in a lottery phase, keeping the user's nick name and head image
 * beside the code, source and userType; Lombok adds a builder and no-arg and all-args
 * constructors.
 */
package com.zennerix.egg.entity.lottery;

import java.io.Serializable;
import java.util.Date;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 抽奖参与记录
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class LotteryParticipatorEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long phaseId;
    private Long lotteryId;
    private Long userId;
    private String nickName;
    private String headImg;
    private String code;
    private Integer source;
    private Integer userType;
    private Date createTime;
}

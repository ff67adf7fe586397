/*
 * One participation record for display: the user's id, nickname and head image, the entry's
 * lottery code, and when it was made.
 */
package com.zennerix.egg.dto.lottery;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 参与记录
 */
@Data
public class LotteryParticipatorDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long userId;
    private String nickName;
    private String headImg;
    private String code;
    private Date createTime;
}

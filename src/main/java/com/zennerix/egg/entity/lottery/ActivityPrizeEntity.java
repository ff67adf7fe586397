/*
 * Records one activity prize grant: the bizId it belongs to, its type, status, remark and creation
 * time.
 */
package com.zennerix.egg.entity.lottery;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 活动奖品发放记录
 */
@Data
public class ActivityPrizeEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long bizId;
    private Integer type;
    private Integer status;
    private String remark;
    private Date createTime;
}

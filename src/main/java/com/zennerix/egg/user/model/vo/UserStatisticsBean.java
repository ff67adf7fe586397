/*
 * One point of dated user statistics: the date as text and a count.
 */
package com.zennerix.egg.user.model.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户统计结果(按日期)
 */
@Data
public class UserStatisticsBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String date;

    private Integer num;
}

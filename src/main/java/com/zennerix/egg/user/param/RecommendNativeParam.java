/*
 * Query for recommending local users. It holds the asker's id and sex, a position as lat and lon
 * strings, area, hometown and location codes, a category and weights, plus optional filters on a
 * birth date range, sex and job category. Instances can come from the builder or from the no-arg
 * or all-args constructors.
 */
package com.zennerix.egg.user.param;

import java.time.LocalDate;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 本地人推荐查询参数
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class RecommendNativeParam {

    private Long userId;

    /**
     * 自己的性别
     */
    private Byte ownSex;

    private String lat;

    private String lon;

    private String currentAreaCode;

    private String hometownCode;

    private String locationCode;

    private String recommendCategory;

    private WeightParam weightParam;

    /**
     * 筛选：出生日期范围
     */
    private LocalDate startBirth;

    private LocalDate endBirth;

    /**
     * 筛选：性别 0 全部 1 男 2 女
     */
    private Byte sex;

    /**
     * 筛选：所属行业
     */
    private String jobCategory;
}

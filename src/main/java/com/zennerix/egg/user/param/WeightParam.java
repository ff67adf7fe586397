/*
 * Carries recommendation weights and limits with preset defaults; Lombok @Data generates getters,
 * setters, equals, hashCode and toString.
 */
package com.zennerix.egg.user.param;

import lombok.Data;

@Data
public class WeightParam {

    private Integer ageMinus = 10;

    private Integer distanceMinus = 2000;

    // 年龄权重
    private Integer ageWeight = 8;

    // 最后登陆时间
    private Integer lastLoginTimeWeight = 8;

    // 距离权重
    private Integer distanceWeight = 5;

    // 最后发帖时间
    private Integer lastPostTimeWeight = 5;

    // 最后聊天时间
    private Integer lastChatTimeWeight = 50;

    // 最后评论时间
    private Integer lastCommentTimeWeight = 50;

    // 最后回复纸条
    private Integer lastNoteTimeWeight = 100;

    // 性别权重
    private Integer sexWeight = 5;

    // 资料完整
    private Integer infoWeight = 1;

    /**
     * This is a primitive double, so unlike the Integer fields it can never be null; it defaults
     * to 0.8.
     */
    private double sameCityPercent = 0.8D;

}

/*
 * Pairs a user id with that user's tags; the two static builders wrap the private constructor,
 * while the public no-arg constructor leaves both fields null until set.
 */
package com.zennerix.egg.user.model.vo;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class UserTagRedis {
    /**
     * 用户ID
     */
    private Long userId;

    /**
     * 标签信息
     */
    private List<UserTag> userTagList;

    public static UserTagRedis buildEmptyUserTagRedis(Long userId){
        // Passes a new mutable ArrayList, so the tag list is never null and tags can be added at
        // once.
        return UserTagRedis.buildUserTagRedis(userId,new ArrayList<>());
    }

    public static UserTagRedis buildUserTagRedis(Long userId,List<UserTag> userTagList){
        return new UserTagRedis(userId,userTagList);
    }

    private UserTagRedis(Long userId, List<UserTag> userTagList) {
        this.userId = userId;
        this.userTagList = userTagList;
    }

    public UserTagRedis() {
    }
}

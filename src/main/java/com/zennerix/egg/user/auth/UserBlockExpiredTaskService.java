/*
 * Declares block-expiry task operations: record a task for a user with block types and an expiry
 * time, remove a user's task by user ID, and list the tasks already past expiry.
 */
package com.zennerix.egg.user.auth;

import com.zennerix.egg.user.model.entity.UserBlockExpiredTaskEntity;

import java.util.Date;
import java.util.List;

public interface UserBlockExpiredTaskService {

    /**
     * 添加过期任务
     */
    void addTask(Long userId, List<Integer> types, Date expireTime);

    /**
     * 删除过期任务
     */
    void removeTask(Long userId);

    /**
     * 查询已经过期的任务
     */
    List<UserBlockExpiredTaskEntity> getExpiredTaskList();
}

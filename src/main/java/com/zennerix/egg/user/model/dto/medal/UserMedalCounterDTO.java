package com.zennerix.egg.user.model.dto.medal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 用户勋章计数变更消息: the stream payload and the member of the Redis queue MedalHandleTask drains
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class UserMedalCounterDTO implements Serializable {

    /**
     * A fixed serialVersionUID lets Java-serialized instances be read back after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 计数类型，参照UserMedalCounterTypeEnum，选择处理的策略
     */
    private String counterType;
}

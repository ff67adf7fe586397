/*
 * Keeps a user id together with that user's loaded account entity, so both can be passed as one
 * object.
 */
package com.zennerix.egg.user.model.dto.info;

import com.zennerix.egg.user.model.entity.UserAccountEntity;
import lombok.Data;

/**
 * 用户基础信息的上下文信息
 */
@Data
public class UserBaseInfoContext {

    private Long userId;

    private UserAccountEntity userAccountInfo;
}

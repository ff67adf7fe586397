/*
 * Input for syncing a user's nickname and avatar, keyed by user id.
 */
package com.zennerix.egg.user.param;

import lombok.Data;

/**
 * 用户同步参数
 */
@Data
public class UserSyncParam {

    private Long userId;

    private String nickname;

    private String headImg;
}

/*
 * Notification sent to one user, with a title and body text.
 */
package com.zennerix.egg.user.model.param;

import lombok.Data;

/**
 * 通知用户的参数
 */
@Data
public class UserInformParam {

    private Long userId;

    private String title;

    private String content;
}

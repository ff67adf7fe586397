/*
 * Records one grant of a medal to a user together with the time the grant was created; a plain
 * Lombok data bean with no logic.
 */
package com.zennerix.egg.user.model.entity.medal;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 勋章授予记录
 */
@Data
public class UserMedalGrantInfoEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long userId;

    private Long medalId;

    private Date createTime;
}

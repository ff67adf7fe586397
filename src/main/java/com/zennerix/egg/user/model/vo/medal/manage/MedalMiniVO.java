/*
 * Brief medal information for management views: id, name and image address.
 */
package com.zennerix.egg.user.model.vo.medal.manage;

import lombok.Data;

/**
 * 勋章简要信息(管理端)
 */
@Data
public class MedalMiniVO {

    private Long medalId;

    private String medalName;

    private String medalImgUrl;
}

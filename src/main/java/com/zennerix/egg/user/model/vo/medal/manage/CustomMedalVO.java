/*
 * Custom medal shown in management: id, name and image address.
 */
package com.zennerix.egg.user.model.vo.medal.manage;

import lombok.Data;

/**
 * 自定义勋章(管理端)
 */
@Data
public class CustomMedalVO {

    private Long medalId;

    private String medalName;

    private String medalImgUrl;
}

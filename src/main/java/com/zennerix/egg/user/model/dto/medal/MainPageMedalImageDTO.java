/*
 * Medal id and image URL shown on a user's main page.
 */
package com.zennerix.egg.user.model.dto.medal;

import lombok.Data;

/**
 * 主页展示的勋章图片
 */
@Data
public class MainPageMedalImageDTO {

    private Long medalId;

    private String medalImgUrl;
}

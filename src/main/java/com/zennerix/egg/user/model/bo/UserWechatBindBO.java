/*
 * Plain holder for a user's WeChat binding data: ids, nickname, avatar, sex and region fields.
 */
package com.zennerix.egg.user.model.bo;

import lombok.Data;

/**
 * 用户绑定微信的授权信息
 */
@Data
public class UserWechatBindBO {

    private Long userId;

    private String unionId;

    private String openId;

    private String nickName;

    private String headImageUrl;

    private Byte sex;

    private String country;

    private String province;

    private String city;
}

/*
 * WeChat binding data with snake_case fields such as user_id and access_token; with @Builder and
 * no no-arg constructor, instances come from the builder.
 */
package com.zennerix.egg.user.param;

import lombok.Builder;
import lombok.Data;

/**
 * 六享微信绑定参数（2.0.1以前的客户端）
 */
@Data
@Builder
public class EggSixEnjoyBindParam {

    private Long user_id;

    private String unionId;

    private String openid;

    private String nickName;

    private String avatarUrl;

    private String access_token;

    private String city;
}

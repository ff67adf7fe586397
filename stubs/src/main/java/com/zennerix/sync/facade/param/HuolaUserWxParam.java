// Stand-in for a type of the sync (Six Enjoy / Huola) service's API (another service, not served by any registry).
package com.zennerix.sync.facade.param;

import java.io.Serializable;

import lombok.Data;

@Data
public class HuolaUserWxParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long userId;
    private String unionId;
    private String openId;
    private String nickName;
    private String headImg;
    private String accessToken;
    private String city;
}

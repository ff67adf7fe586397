// Stand-in for a type of the foundation service's API (another service, not served by any registry).
package com.zennerix.foundation.user.facade.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class UserInfoDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long userId;
    private String nickName;
    private String headImg;
    private Date createTime;
}

// Stand-in for a type of the daily-egg service's API (another service, not served by any registry).
package com.zennerix.dailyegg.user.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class UserInfoDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String nickName;
    private String headImg;
    private Date createTime;
}

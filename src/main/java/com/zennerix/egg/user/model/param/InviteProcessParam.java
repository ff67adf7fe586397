package com.zennerix.egg.user.model.param;

import com.zennerix.newidea.component.param.BasicParam;

import lombok.Data;
import lombok.ToString;

/**
 * 邀请流程处理参数
 */
@Data
@ToString
public class InviteProcessParam {
    /** 邀请人 */
    private Long inviteUserId;
    /** 被邀请人 */
    private Long userId;
    /** 参数 */
    private BasicParam basicParam;
    /** 设备号 */
    private String equipmentNum;
    /** 是否有效 */
    private boolean effective;
    /** 用户登录ip*/
    private String loginIp;
}

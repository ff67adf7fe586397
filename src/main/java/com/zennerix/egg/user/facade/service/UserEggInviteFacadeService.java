package com.zennerix.egg.user.facade.service;

/**
 * 邀请相关接口
 */
public interface UserEggInviteFacadeService {

    /**
     * 获取邀请人
     * @param sonId 被邀请人id
     * @return 邀请人id
     */
    Long getInviteUserId(Long sonId);

}

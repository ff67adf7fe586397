/*
 * Declares the user-invite operations: summarising and paging a user's invitations, listing recent
 * invitee avatars, binding invitees to inviters in inactive or active form, toggling a history's
 * active state, and ranking and counting invitations.
 */
package com.zennerix.egg.user.invite;

import com.zennerix.egg.user.model.dto.InviteCounterDTO;
import com.zennerix.egg.user.model.dto.UserInviteBindDTO;
import com.zennerix.egg.user.model.dto.UserInviteCollectDTO;
import com.zennerix.egg.user.model.dto.UserInviteDTO;
import com.zennerix.egg.user.model.param.UserInviteConterParam;
import com.zennerix.egg.user.model.param.UserInvitePageParam;
import com.zennerix.egg.user.model.vo.UserInviteHistoryBean;
import com.zennerix.egg.user.model.vo.UserInviteOrderVO;
import com.zennerix.newidea.component.dto.IPageModel;

import java.util.List;

/**
 * 用户邀请
 */
public interface UserInviteService {

    /**
     * 获取用户邀请信息列表
     */
    UserInviteCollectDTO getInviteCollect(Long userId);

    /**
     * 分页获取用户邀请信息
     */
    IPageModel<UserInviteDTO> getInviteByPage(UserInvitePageParam pageParam);

    /***
     * @description:邀请记录十条以以内的头像集合
     */
    List<String> getLastInviteUserHeadImgList(Long invitedUserId);

    /**
     * 获取单个用户邀请详情
     */
    UserInviteHistoryBean selectByUserId(Long userId);

    /**
     * 添加邀请关系
     *
     * @param inviteUserId 邀请人id
     * @param invitedUserId 被邀请人id
     * @return boolean
     */
    boolean insertOrUpdateUserInviteNotActive(Long inviteUserId, Long invitedUserId);


    /*** 
     * @description: 被邀人绑定邀请人
     */
    Boolean insertOrUpdate(UserInviteBindDTO userInviteBindDTO);

    /**
     * 变更用户邀请记录有效状态
     *
     * @param userId   用户id
     * @param isActive 状态
     */
    void changeHistoryStatus(Long userId, Byte isActive);


    /**
     * Takes a row cap, an invite type and a list of user ids, and returns invite order rows; how
     * each argument narrows the result is left to the implementation.
     */
    List<UserInviteOrderVO> getUserInviteOrderTen(Integer maxRow, String inviteType,List<Long> userIds);


    /**
     * Returns a single invite order row for one user, the same shape as the rows in the list
     * above.
     */
    UserInviteOrderVO getInviteNumByUserId(Long userId);

    /**
     * 获取用户邀请列表
     *
     * @param inviteUserId 邀请人id
     */
    List<UserInviteHistoryBean> getListByUid(Long inviteUserId);

    /**
     * Counts invites using the criteria bundled in the parameter object.
     */
    InviteCounterDTO getInviteCounter(UserInviteConterParam param);

}

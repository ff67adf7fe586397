package com.zennerix.egg.user.invite.egg;

import com.zennerix.egg.user.model.dto.invite.RollBarrageDTO;
import com.zennerix.egg.user.model.dto.invite.egg.InviteUserListDTO;
import com.zennerix.egg.user.model.entity.EggInviteEntity;
import com.zennerix.egg.user.model.entity.TempInviteBindEntity;
import com.zennerix.egg.user.model.param.invite.ApplyFriendParam;
import com.zennerix.egg.user.model.param.invite.CheckBindParam;
import com.zennerix.egg.user.model.param.invite.InviteBindParam;
import com.zennerix.egg.user.model.param.invite.egg.InvitePageParam;
import com.zennerix.newidea.component.bo.Message;
import com.zennerix.newidea.component.dto.IPageModel;

import java.util.Date;
import java.util.List;

/**
 * Invite and classmate operations for the egg feature; the Chinese doc comments name each
 * operation.
 */
public interface UserEggInviteService {
    /**
     * 邀请列表
     * @param pageParam
     * @return
     */
    IPageModel<InviteUserListDTO> inviteList(InvitePageParam pageParam);

    /**
     * 添加邀请记录
     * @param inviteEntity
     */
    void insertInviteInfo(EggInviteEntity inviteEntity);

    /**
     * 查询邀请人id
     * @param userId 被邀请人用户id
     * @return Long 邀请人id
     */
    Long getInviteUserId(Long userId);

    /**
     * 统计好友列表
     * @param userId
     * @return
     */
    int countInviteUser(Long userId);

    /**
     * 获取用户邀请的好友头像列表
     * @param userId
     * @return
     */
    List<String> getUserInviteHeadImgList(Long userId);

    /***
     * 弹幕
     * @return
     */
    List<RollBarrageDTO> getRollBarrage();

    /***
     * 临时邀请
     */
    Boolean tempBindInvite(InviteBindParam param);

    /**
     * 根据unionId 获取临时绑定信息
     */
    TempInviteBindEntity getUserTempBindInvite(String unionId);

    /**
     * 根据union_id 删除临时绑定表的数据
     * @param unionId
     */
    void delInviteBindByUnionId(String unionId);

    /**
     * 根据日期删除临时绑定数据
     * @param date
     */
    void delInviteBindByDate(Date date);

    /**
     * 获取可领取的好友贡献
     * @param userId
     * @return
     */
    Integer getReceiveContributeFoods(Long userId);

    /**
     * 领取好友贡献
     * @param userId
     * @return
     */
    Boolean receiveFoods(Long userId);

    /**
     * 删除用户的邀请信息
     * @param userId
     */
    void delInviteInfoByUserId(Long userId);

    /**
     * 根据被邀请人 获取邀请人
     * @param userId
     * @return
     */
    EggInviteEntity getInviteUserIdByBeUser(Long userId);

    /**
     * 同意加同学
     * @param param
     */
    Message adoptFriendApply(ApplyFriendParam param);

    /**
     * 添加/加同学
     */
    Message sendFriendApply(CheckBindParam param);

    /**
     * 校验是否是同学
     * @param param
     * @return
     */
    Boolean checkIsFriend(CheckBindParam param);
}

package com.zennerix.egg.user.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.zennerix.egg.user.model.dto.invite.egg.InviteUserListDTO;
import com.zennerix.egg.user.model.entity.EggInviteEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * 蛋蛋佳邀请关系, userId为被邀请人, inviteUserId为邀请人
 */
@Mapper
public interface EggInviteMapper extends BaseMapper<EggInviteEntity> {

    /**
     * 邀请人邀请的好友, 新的在前
     */
    IPage<InviteUserListDTO> queryInviteList(IPage<InviteUserListDTO> page, @Param("inviteUserId") Long inviteUserId);

    /**
     * 邀请人邀请的好友头像, 新的在前
     */
    List<String> getInviteHeadImgList(@Param("inviteUserId") Long inviteUserId);

    /**
     * 邀请人待领取的好友贡献粮食数
     */
    int sumWaitReceiveFoods(@Param("inviteUserId") Long inviteUserId);

    /**
     * 邀请人领取好友贡献后清零
     */
    int clearWaitReceiveFoods(@Param("inviteUserId") Long inviteUserId);
}

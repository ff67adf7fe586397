/*
 * Declares the MyBatis statements for invite records. Methods that take several arguments name
 * them with @Param, while the others take a single param or record object.
 */
package com.zennerix.egg.user.mapper;

import com.zennerix.egg.user.model.param.InviteRecordParam;
import com.zennerix.egg.user.model.vo.InviteRecord;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import java.math.BigDecimal;
import java.util.List;

/**
 * 邀请记录表, userId为邀请人, invitedUserId为被邀请人
 */
@Mapper
public interface InviteRecordMapper {

    /**
     * 按条件查询一条邀请记录(最新的一条)
     */
    InviteRecord getInviteRecordByUser(InviteRecordParam param);

    /**
     * 按条件查询邀请记录
     */
    List<InviteRecord> queryUserInviteRecord(InviteRecordParam param);

    /**
     * Inserts one record and returns the affected row count.
     */
    int addInviteRecord(InviteRecord inviteRecord);

    /**
     * 按id更新非空字段
     */
    int updateInviteRecord(InviteRecord inviteRecord);

    /**
     * Takes the inviter, the invited user and a BigDecimal cash amount as named parameters, and
     * returns the affected row count.
     */
    int updateInviteCash(@Param("inviteUserId") Long inviteUserId, @Param("invitedUserId") Long invitedUserId, @Param("cash") BigDecimal cash);

    /**
     * 被邀请人的有效邀请记录数
     */
    int checkIsAssociation(@Param("invitedUserId") Long invitedUserId);
}

/*
 * MyBatis mapper whose update methods each take one UserSync and return the number of rows
 * changed.
 */
package com.zennerix.egg.user.mapper;

import com.zennerix.egg.user.model.vo.UserSync;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserSyncMapper {
    int updateInviteRecord(UserSync sync);

    int updateHelpInfo(UserSync sync);

    int updateMarketOrder(UserSync sync);

    int updateRedPacketObtainHistory(UserSync sync);
}

/*
 * Admin contract for reading and editing one user's block record, keyed by user ID.
 */
package com.zennerix.egg.user.block;

import com.zennerix.egg.user.model.dto.block.UserBlockDTO;

public interface AdminBlockUserService {

    UserBlockDTO getInfo(Long userId);

    /**
     * 编辑用户封停信息
     */
    Boolean editUserBlock(UserBlockDTO userBlock);
}

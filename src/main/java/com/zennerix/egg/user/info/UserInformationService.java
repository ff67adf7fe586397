package com.zennerix.egg.user.info;

import com.zennerix.egg.user.model.entity.UserInformationEntity;

import java.util.Date;

/**
 * Reads and updates a user's profile record by user id. Each update method changes one field and
 * returns an int.
 */
public interface UserInformationService {
    /**
     * 根据用户id查询资料
     *
     * @param userId
     * @return
     */
    UserInformationEntity getUserInformationByUserId(Long userId);

    /**
     * 更新用户生日 年月日
     *
     * @param userId
     * @param birthday
     * @return
     */
    int updateUserBirthday(Long userId, Date birthday);

    /**
     * 更新背景图
     *
     * @param userId
     * @param backgroundImgUrl
     * @return
     */
    int updateBackgroundImgUrlByUserId(Long userId, String backgroundImgUrl);
}

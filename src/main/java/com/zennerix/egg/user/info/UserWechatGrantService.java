package com.zennerix.egg.user.info;

import com.zennerix.egg.user.model.bo.UserWechatBindBO;
import com.zennerix.egg.user.model.dto.info.UserBindWxDTO;
import com.zennerix.egg.user.model.entity.UserGrantWechatAppEntity;
import com.zennerix.egg.user.model.param.UserBindWxParam;
import com.zennerix.newidea.component.bo.Message;

import java.util.Optional;

/**
 * 微信授权服务
 */
public interface UserWechatGrantService {

    /**
     * 用户是否存在
     *
     * @param unionId
     * @return
     */
    Optional<UserGrantWechatAppEntity> userInfoUnionIdExist(String unionId);

    /**
     * 更新授权记录用户ID
     * @param userId
     * @param unionId
     * @return
     */
    int updateWechatGrantBindUserId(Long userId, String unionId);

    /**
     * 用户是否绑定蛋糕微信
     *
     * @param userId
     * @return
     */
    Boolean userHasBindWx(Long userId);

    /**
     * 微信绑定
     *
     * @param wxParam
     * @return
     */
    Message userBindWx(UserBindWxParam wxParam);

    /**
     * 授权绑定微信记录
     *
     * @param bindBO
     * @return
     */
    Boolean grantBindWxRecord(UserWechatBindBO bindBO);

    /**
     * 用户绑定微信处理器
     *
     * @param wxParam
     */
    void userBindWxHandler(UserBindWxParam wxParam);

    /**
     * 用户是否绑定微信
     *
     * @param userId
     * @param devcId
     * @return
     */
    UserBindWxDTO getUserHasBindWx(Long userId, Long devcId);

    /**
     * 获取授权信息
     *
     * @param userId
     * @return
     */
    UserGrantWechatAppEntity getUserWxInfoByUserId(Long userId);
}

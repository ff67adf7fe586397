package com.zennerix.egg.user.warmlevel;

import com.zennerix.egg.user.facade.dto.UserWarmValueUpDTO;
import com.zennerix.egg.user.facade.enums.WarmRuleEnum;
import com.zennerix.egg.user.model.UserEquityDTO;
import com.zennerix.egg.user.model.dto.warmlevel.EquityNotAbleInfo;
import com.zennerix.egg.user.model.dto.warmlevel.LevelEquityDTO;
import com.zennerix.egg.user.model.dto.warmlevel.UserLevelListDTO;
import com.zennerix.egg.user.model.dto.warmlevel.UserWarmLevelInfoDTO;
import com.zennerix.egg.user.model.dto.warmlevel.UserWarmValueDetailDTO;
import com.zennerix.egg.user.model.dto.warmlevel.UserWarmValueRuleDetailDTO;
import com.zennerix.egg.user.model.param.warmlevel.UserWarmValueDetailParam;
import com.zennerix.egg.user.model.vo.warmlevel.WarmRuleDetail;
import com.zennerix.egg.user.warmlevel.impl.context.WarmActionContext;

import java.util.List;

/**
 * Entry point for warm value (dream value) rules, levels, equity and per-user records; the Chinese
 * docs use warm value and dream value for the same figure.
 */
public interface UserWarmLevelService {

    /**
     * Returns the equity bundle granted at the given warm value.
     */
    UserEquityDTO  getLevelEquityInfo(Integer warmValue);

    /**
     * 按照类型获取温暖值增加的信息
     * @return
     */
    public List<UserWarmValueRuleDetailDTO> getWarmValueAddInfo();

    /**
     * 按照类型获取温暖值扣减的信息
     * @return
     */
    public List<UserWarmValueRuleDetailDTO> getWarmValueDeductionInfo();

    /**
     * 获取用户温暖值信息
     * @param userId
     * @return
     */
    UserWarmLevelInfoDTO getUserWarmValueInfo(Long userId);

    /**
     * 用户等级列表
     * @return LevelList
     */
     List<UserLevelListDTO> getUserLevelList(Long userId);

    /**
     * 获取梦想值等级权益信息
     * @return
     */
     List<LevelEquityDTO> getLevelEquityList();

    /**
     * 获取用户梦想值及等级信息(缓存)
     * @param userId
     */
    UserWarmLevelInfoDTO getUserWarmInfoCache(Long userId);


    /**
     * 模拟梦想值操作
     * @param userId  用户ID
     * @param warmValue  变更温暖值
     * @param warmRuleEnum  操作类型
     * @return
     */
    Boolean mockWarmAddOrDec(Long userId, Integer warmValue, WarmRuleEnum warmRuleEnum);

    /**
     * 查询梦想值操作类型
     * @param action
     * @return
     */
    WarmRuleDetail getWarmRule(String action);

    /**
     * 清除用户梦想值相关缓存
     * @param context  梦想值操作上下文
     */
    void delWarmCacheWarmLevelUp(WarmActionContext context);

    /**
     * 获取用户梦想值变更记录
     * @param param
     * @return
     */
    List<UserWarmValueDetailDTO> getWarmDetailListByUser(UserWarmValueDetailParam param);


    /**
     * 获取用户升级弹窗数据
     * @param userId 用户ID获取用户的等级信息
     * @return  UserWarmValueUpDTO
     */
    UserWarmValueUpDTO getUserLevelPopData(Long userId);

    /**
     * 查询用过权益是否生效
     * @param userId
     * @param method    权益类型
     * @return  是否生效，失效原因描述
     */
    EquityNotAbleInfo getNotAvailablePopupExplain(Long userId, String method);

    /**
     * 变更用户梦想值
     * @param userId
     * @param num
     */
    void updateUserWarmInfo(Long userId, Integer num);
}

/*
 * Carries what one lottery join needs in a single object: the request, the phase, the join source,
 * the phase's join count, the user, flags that skip the draw trigger or the actual limit check,
 * the join time, join-count state and the code produced.
 */
package com.zennerix.egg.activity.service.lottery.context;

import com.zennerix.egg.activity.enums.LotteryJoinSourceEnum;
import com.zennerix.egg.dto.lottery.LotteryJoinStateDTO;
import com.zennerix.egg.dto.lottery.LotteryPhaseCoreInfoDTO;
import com.zennerix.egg.param.lottery.LotteryPhaseJoinParam;
import com.zennerix.foundation.user.facade.dto.UserInfoDTO;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * Lombok makes getters, setters, a builder and a no-args constructor; the all-args constructor is
 * package-private, so other packages build through the builder. Boolean flags are boxed, so an
 * unset flag is null, not false.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class LotteryJoinContext {

    /**
     * 参与参数
     */
    private LotteryPhaseJoinParam param;
    /**
     * 阶段信息
     */
    private LotteryPhaseCoreInfoDTO phaseInfo;
    /**
     * 参与来源
     */
    private LotteryJoinSourceEnum joinSource;
    /**
     * 当前阶段参与人数
     */
    private Long currentJoinNum;
    /**
     * 是否为关注商户的用户参与
     */
    private Boolean followMerchantUser;
    /**
     * 用户信息
     */
    private UserInfoDTO userInfo;
    /**
     * 是否跳过触发开奖
     */
    private Boolean skipTriggerDraw;
    /**
     * 是否跳过实际参与限制检查
     */
    private Boolean skipActualLimit;
    /**
     * 参与时间
     */
    private Date joinTime;
    /**
     * 次数信息
     */
    private LotteryJoinStateDTO joinTimesInfo;
    /**
     * 抽奖码
     */
    private String joinCode;
}

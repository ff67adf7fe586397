/*
 * Binds Spring configuration under the prefix egg.user.biz onto a bean holding the user system's
 * reward amounts, invite message templates, temporary-invite retention days, default location and
 * login-risk settings. Each field starts from its initializer, and Spring Boot overwrites it
 * through the matching setter only when that property is supplied, so the initializers are the
 * defaults. Callers read values through the getters, and the two message templates contain %s
 * placeholders to be filled by a formatter. equals, hashCode and toString cover all eleven fields,
 * including the nested LoginRiskDTO, which gets its own members from Lombok.
 */
package com.zennerix.egg.user.constant;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 用户系统的业务参数
 */
@Component
@ConfigurationProperties("egg.user.biz")
public class UserBizConfigProperties {

    /**
     * 注册即送
     */
    private Integer registerReward = 300;
    /**
     * 绑定微信即送
     */
    private Integer wxBindReward = 600;
    /**
     * 针对注册并绑定微信的用户
     */
    private Integer registerWxAndReward = registerReward + wxBindReward;

    /**
     * 每邀请一个新人所得的奖励
     */
    private Integer inviteReward = 100;
    /**
     * 每个新人邀请一个新人的奖励
     */
    private Integer newInviteReward = 200;

    /**
     * 邀请日志内容
     */
    private String inviteSixEnjoyFoodsLog = "限时邀请：邀请新用户[%s]";

    /**
     * 邀请推送内容
     */
    private String invitePushContent = "限时邀请：您邀请的好友[%s]已注册并绑定微信，奖励您%sg粮食，多邀多得哦~";

    /**
     * 临时邀请保留天数，超过则删除
     */
    private Integer delTempInviteDayNum = 15;

    /**
     * 没有定位的默认定位
     */
    private String defaultLocation = "371100000000";

    /**
     * 是否定位到地级市
     */
    private Boolean locationToCity = true;

    /**
     * 登录风险提示配置
     */
    private LoginRiskDTO loginRiskDTO = new LoginRiskDTO();

    public Integer getRegisterReward() {
        return registerReward;
    }

    public Integer getWxBindReward() {
        return wxBindReward;
    }

    public Integer getRegisterWxAndReward() {
        return registerWxAndReward;
    }

    public Integer getInviteReward() {
        return inviteReward;
    }

    public Integer getNewInviteReward() {
        return newInviteReward;
    }

    /**
     * The default log template has one %s slot, placed inside the brackets after the invite text.
     */
    public String getInviteSixEnjoyFoodsLog() {
        return inviteSixEnjoyFoodsLog;
    }

    /**
     * The default push template has two %s slots in order: first the invited friend inside the
     * brackets, then the reward amount written directly before the g unit.
     */
    public String getInvitePushContent() {
        return invitePushContent;
    }

    public Integer getDelTempInviteDayNum() {
        return delTempInviteDayNum;
    }

    public String getDefaultLocation() {
        return defaultLocation;
    }

    public Boolean getLocationToCity() {
        return locationToCity;
    }

    /**
     * The field is initialized, so this is non-null by default and callers can read nested values
     * without a null check unless a setter replaced it with null.
     */
    public LoginRiskDTO getLoginRiskDTO() {
        return loginRiskDTO;
    }

    /**
     * Changing registerReward here does not touch registerWxAndReward, which was computed once
     * from the initial defaults (300 + 600 = 900) during construction, so it stays 900 unless its
     * own property is set.
     */
    public void setRegisterReward(Integer registerReward) {
        this.registerReward = registerReward;
    }

    /**
     * Likewise leaves the combined registerWxAndReward value unchanged.
     */
    public void setWxBindReward(Integer wxBindReward) {
        this.wxBindReward = wxBindReward;
    }

    /**
     * Sets the combined reward directly; nothing here checks that it equals registerReward plus
     * wxBindReward.
     */
    public void setRegisterWxAndReward(Integer registerWxAndReward) {
        this.registerWxAndReward = registerWxAndReward;
    }

    public void setInviteReward(Integer inviteReward) {
        this.inviteReward = inviteReward;
    }

    public void setNewInviteReward(Integer newInviteReward) {
        this.newInviteReward = newInviteReward;
    }

    public void setInviteSixEnjoyFoodsLog(String inviteSixEnjoyFoodsLog) {
        this.inviteSixEnjoyFoodsLog = inviteSixEnjoyFoodsLog;
    }

    public void setInvitePushContent(String invitePushContent) {
        this.invitePushContent = invitePushContent;
    }

    public void setDelTempInviteDayNum(Integer delTempInviteDayNum) {
        this.delTempInviteDayNum = delTempInviteDayNum;
    }

    public void setDefaultLocation(String defaultLocation) {
        this.defaultLocation = defaultLocation;
    }

    public void setLocationToCity(Boolean locationToCity) {
        this.locationToCity = locationToCity;
    }

    public void setLoginRiskDTO(LoginRiskDTO loginRiskDTO) {
        this.loginRiskDTO = loginRiskDTO;
    }

    /**
     * Compares all eleven fields through their getters, null-safely: two nulls match, a null
     * against a non-null does not, and otherwise the value's own equals decides. The order differs
     * from the declaration order but covers every field that hashCode uses.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UserBizConfigProperties)) {
            return false;
        }
        UserBizConfigProperties other = (UserBizConfigProperties) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual to reject this class.
        if (!other.canEqual(this)) {
            return false;
        }
        Object thisRegisterReward = getRegisterReward();
        Object otherRegisterReward = other.getRegisterReward();
        if (thisRegisterReward == null ? otherRegisterReward != null
                : !thisRegisterReward.equals(otherRegisterReward)) {
            return false;
        }
        Object thisWxBindReward = getWxBindReward();
        Object otherWxBindReward = other.getWxBindReward();
        if (thisWxBindReward == null ? otherWxBindReward != null : !thisWxBindReward.equals(otherWxBindReward)) {
            return false;
        }
        Object thisRegisterWxAndReward = getRegisterWxAndReward();
        Object otherRegisterWxAndReward = other.getRegisterWxAndReward();
        if (thisRegisterWxAndReward == null ? otherRegisterWxAndReward != null
                : !thisRegisterWxAndReward.equals(otherRegisterWxAndReward)) {
            return false;
        }
        Object thisInviteReward = getInviteReward();
        Object otherInviteReward = other.getInviteReward();
        if (thisInviteReward == null ? otherInviteReward != null : !thisInviteReward.equals(otherInviteReward)) {
            return false;
        }
        Object thisNewInviteReward = getNewInviteReward();
        Object otherNewInviteReward = other.getNewInviteReward();
        if (thisNewInviteReward == null ? otherNewInviteReward != null
                : !thisNewInviteReward.equals(otherNewInviteReward)) {
            return false;
        }
        Object thisDelTempInviteDayNum = getDelTempInviteDayNum();
        Object otherDelTempInviteDayNum = other.getDelTempInviteDayNum();
        if (thisDelTempInviteDayNum == null ? otherDelTempInviteDayNum != null
                : !thisDelTempInviteDayNum.equals(otherDelTempInviteDayNum)) {
            return false;
        }
        Object thisLocationToCity = getLocationToCity();
        Object otherLocationToCity = other.getLocationToCity();
        if (thisLocationToCity == null ? otherLocationToCity != null
                : !thisLocationToCity.equals(otherLocationToCity)) {
            return false;
        }
        Object thisInviteSixEnjoyFoodsLog = getInviteSixEnjoyFoodsLog();
        Object otherInviteSixEnjoyFoodsLog = other.getInviteSixEnjoyFoodsLog();
        if (thisInviteSixEnjoyFoodsLog == null ? otherInviteSixEnjoyFoodsLog != null
                : !thisInviteSixEnjoyFoodsLog.equals(otherInviteSixEnjoyFoodsLog)) {
            return false;
        }
        Object thisInvitePushContent = getInvitePushContent();
        Object otherInvitePushContent = other.getInvitePushContent();
        if (thisInvitePushContent == null ? otherInvitePushContent != null
                : !thisInvitePushContent.equals(otherInvitePushContent)) {
            return false;
        }
        Object thisDefaultLocation = getDefaultLocation();
        Object otherDefaultLocation = other.getDefaultLocation();
        if (thisDefaultLocation == null ? otherDefaultLocation != null
                : !thisDefaultLocation.equals(otherDefaultLocation)) {
            return false;
        }
        Object thisLoginRiskDTO = getLoginRiskDTO();
        Object otherLoginRiskDTO = other.getLoginRiskDTO();
        // LoginRiskDTO equality comes from its generated @Data equals, so two separately built
        // DTOs with the same five values compare equal.
        if (thisLoginRiskDTO == null ? otherLoginRiskDTO != null : !thisLoginRiskDTO.equals(otherLoginRiskDTO)) {
            return false;
        }
        return true;
    }

    /**
     * Any UserBizConfigProperties instance is accepted here, including a subclass instance;
     * subclasses can override this to narrow it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof UserBizConfigProperties;
    }

    /**
     * Folds every field that equals compares into an int with multiplier 59 and 43 for null, so
     * equal objects get equal hashes; int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        int result = 1;
        Object registerRewardValue = getRegisterReward();
        // With the defaults, 1 * 59 + 300 = 359, and the next step gives 359 * 59 + 600 = 21781.
        result = result * 59 + (registerRewardValue == null ? 43 : registerRewardValue.hashCode());
        Object wxBindRewardValue = getWxBindReward();
        result = result * 59 + (wxBindRewardValue == null ? 43 : wxBindRewardValue.hashCode());
        Object registerWxAndRewardValue = getRegisterWxAndReward();
        result = result * 59 + (registerWxAndRewardValue == null ? 43 : registerWxAndRewardValue.hashCode());
        Object inviteRewardValue = getInviteReward();
        result = result * 59 + (inviteRewardValue == null ? 43 : inviteRewardValue.hashCode());
        Object newInviteRewardValue = getNewInviteReward();
        result = result * 59 + (newInviteRewardValue == null ? 43 : newInviteRewardValue.hashCode());
        Object delTempInviteDayNumValue = getDelTempInviteDayNum();
        result = result * 59 + (delTempInviteDayNumValue == null ? 43 : delTempInviteDayNumValue.hashCode());
        Object locationToCityValue = getLocationToCity();
        result = result * 59 + (locationToCityValue == null ? 43 : locationToCityValue.hashCode());
        Object inviteSixEnjoyFoodsLogValue = getInviteSixEnjoyFoodsLog();
        result = result * 59 + (inviteSixEnjoyFoodsLogValue == null ? 43 : inviteSixEnjoyFoodsLogValue.hashCode());
        Object invitePushContentValue = getInvitePushContent();
        result = result * 59 + (invitePushContentValue == null ? 43 : invitePushContentValue.hashCode());
        Object defaultLocationValue = getDefaultLocation();
        result = result * 59 + (defaultLocationValue == null ? 43 : defaultLocationValue.hashCode());
        Object loginRiskDTOValue = getLoginRiskDTO();
        result = result * 59 + (loginRiskDTOValue == null ? 43 : loginRiskDTOValue.hashCode());
        return result;
    }

    /**
     * Concatenates every field through its getter; null fields print as null, and the nested DTO
     * prints through its generated toString.
     */
    @Override
    public String toString() {
        return "UserBizConfigProperties(registerReward=" + getRegisterReward() + ", wxBindReward=" + getWxBindReward()
                + ", registerWxAndReward=" + getRegisterWxAndReward() + ", inviteReward=" + getInviteReward()
                + ", newInviteReward=" + getNewInviteReward() + ", inviteSixEnjoyFoodsLog="
                + getInviteSixEnjoyFoodsLog() + ", invitePushContent=" + getInvitePushContent()
                + ", delTempInviteDayNum=" + getDelTempInviteDayNum() + ", defaultLocation=" + getDefaultLocation()
                + ", locationToCity=" + getLocationToCity() + ", loginRiskDTO=" + getLoginRiskDTO() + ")";
    }

    @Data
    public static class LoginRiskDTO {
        /**
         * 是否判定登录风险
         */
        private Boolean judgeRisk = true;
        /**
         * 风险提示标题
         */
        private String riskTitle = "账号异常";
        /**
         * 提醒次数
         */
        private Integer riskRemindNum = 3;

        /**
         * 风险提醒持久天数
         */
        private Integer riskRemindLastDay = 7;
        /**
         * 风险提醒文案
         */
        private String riskContent = "您的账户被检测出异常，请不要频繁更换账号及使用分身软件登录蛋蛋佳，否则账号将被冻结";
    }
}

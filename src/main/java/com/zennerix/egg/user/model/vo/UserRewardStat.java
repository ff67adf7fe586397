/*
 * Holds one user's reward figures for a statistics date: an id, the user, a link to a USER_AMOUNT
 * row, a state flag and a set of BigDecimal amounts such as contribution, daily wage and exchange
 * totals. Callers either use the public no-arg constructor with setters, which leaves every field
 * null, or call initUserRewardStat. That factory fills every amount with zero and stamps the
 * current time, and setters then replace values one at a time.
 */
package com.zennerix.egg.user.model.vo;

import com.zennerix.egg.common.constant.AppConst;

import java.math.BigDecimal;
import java.util.Date;

public class UserRewardStat {
    /**主键 ID*/
    private Long id;
    /**用户 ID*/
    private Long userId;
    /**USER_AMOUNT.PK ID*/
    private Long userAmountId;
    /**数据状态*/
    private Byte state;
    /**本期贡献*/
    private BigDecimal tribute;
    /**累计贡献*/
    private BigDecimal totalTribute;
    /**徒弟分佣*/
    private BigDecimal discipleReward;
    /**日工资*/
    private BigDecimal goldReward;
    /**自主收益*/
    private BigDecimal moneyReward;
    /**文章阅读*/
    private BigDecimal readReward;
    /**分享文章*/
    private BigDecimal shareArtical;
    /**展示收益*/
    private BigDecimal showIncome;
    /**分享后产生的文章阅读收益*/
    private BigDecimal articalReadByShare;
    /**其他收益*/
    private BigDecimal otherReward;
    /**今日兑换金额*/
    private BigDecimal convertMoney;
    /** 今日招募收益*/
    private BigDecimal recruitMoney;
    /** 今日领取的现金红包*/
    private BigDecimal redPacketMoney;
    /**统计日期*/
    private Date statDate;
    /**修改时间*/
    private Date updateTime;

    /**
     * Leaves every field null, including the amounts, so calling add on an amount from a record
     * built here throws NullPointerException until a setter has filled it.
     */
    public UserRewardStat() {
    }

    /**
     * Private, so initUserRewardStat is the only outside way to get a zeroed record; id and
     * updateTime stay null here until their setters are called.
     */
    private UserRewardStat(Long userId, Long userAmountId) {
        this.userId = userId;
        this.userAmountId = userAmountId;
        // New records start in the AppConst.STATE_USE state.
        this.state = AppConst.STATE_USE;
        // Takes the instant of construction, time of day included, not the start of a day, so two
        // records built on the same day hold different statDate values.
        this.statDate = new Date();
        // Every amount starts at BigDecimal.ZERO rather than null, so getters on a fresh record
        // return zero and callers can add to them directly, e.g. getTribute().add(x) returns x.
        this.tribute = BigDecimal.ZERO;
        this.totalTribute = BigDecimal.ZERO;
        this.discipleReward = BigDecimal.ZERO;
        this.goldReward = BigDecimal.ZERO;
        this.moneyReward = BigDecimal.ZERO;
        this.readReward = BigDecimal.ZERO;
        this.shareArtical = BigDecimal.ZERO;
        this.showIncome = BigDecimal.ZERO;
        this.articalReadByShare = BigDecimal.ZERO;
        this.otherReward = BigDecimal.ZERO;
        this.convertMoney = BigDecimal.ZERO;
        this.recruitMoney = BigDecimal.ZERO;
        this.redPacketMoney = BigDecimal.ZERO;
    }

    /**
     * Wraps the private constructor and does not check its arguments, so null ids pass through
     * into the record unchanged.
     */
    public static UserRewardStat initUserRewardStat(Long userId, Long userAmountId){
        return new UserRewardStat(userId,userAmountId);
    }

    public BigDecimal getRedPacketMoney() {
        return redPacketMoney;
    }
    public void setRedPacketMoney(BigDecimal redPacketMoney) {
        this.redPacketMoney = redPacketMoney;
    }

    public BigDecimal getGoldReward() {
        return goldReward;
    }

    public void setGoldReward(BigDecimal goldReward) {
        this.goldReward = goldReward;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserAmountId() {
        return userAmountId;
    }

    public void setUserAmountId(Long userAmountId) {
        this.userAmountId = userAmountId;
    }

    public Byte getState() {
        return state;
    }

    public void setState(Byte state) {
        this.state = state;
    }

    public BigDecimal getTribute() {
        return tribute;
    }

    public void setTribute(BigDecimal tribute) {
        this.tribute = tribute;
    }

    public BigDecimal getTotalTribute() {
        return totalTribute;
    }

    /**
     * totalTribute is stored apart from tribute; nothing in this class keeps it equal to a running
     * sum of tribute values.
     */
    public void setTotalTribute(BigDecimal totalTribute) {
        this.totalTribute = totalTribute;
    }

    public BigDecimal getDiscipleReward() {
        return discipleReward;
    }

    public void setDiscipleReward(BigDecimal discipleReward) {
        this.discipleReward = discipleReward;
    }

    public BigDecimal getMoneyReward() {
        return moneyReward;
    }

    public void setMoneyReward(BigDecimal moneyReward) {
        this.moneyReward = moneyReward;
    }

    public BigDecimal getReadReward() {
        return readReward;
    }

    public void setReadReward(BigDecimal readReward) {
        this.readReward = readReward;
    }

    public BigDecimal getShareArtical() {
        return shareArtical;
    }

    public void setShareArtical(BigDecimal shareArtical) {
        this.shareArtical = shareArtical;
    }

    public BigDecimal getShowIncome() {
        return showIncome;
    }

    public void setShowIncome(BigDecimal showIncome) {
        this.showIncome = showIncome;
    }

    public BigDecimal getArticalReadByShare() {
        return articalReadByShare;
    }

    public void setArticalReadByShare(BigDecimal articalReadByShare) {
        this.articalReadByShare = articalReadByShare;
    }

    public BigDecimal getOtherReward() {
        return otherReward;
    }

    public void setOtherReward(BigDecimal otherReward) {
        this.otherReward = otherReward;
    }

    public BigDecimal getConvertMoney() {
        return convertMoney;
    }

    public void setConvertMoney(BigDecimal convertMoney) {
        this.convertMoney = convertMoney;
    }

    public BigDecimal getRecruitMoney() {
        return recruitMoney;
    }

    public void setRecruitMoney(BigDecimal recruitMoney) {
        this.recruitMoney = recruitMoney;
    }

    public Date getStatDate() {
        return statDate;
    }

    /**
     * Replaces the date stamped by the factory and keeps the given Date reference, so later
     * changes to that object show through this record.
     */
    public void setStatDate(Date statDate) {
        this.statDate = statDate;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}

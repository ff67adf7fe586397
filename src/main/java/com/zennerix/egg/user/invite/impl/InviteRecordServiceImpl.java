/*
 * Stores and reads invite records between an inviting user and an invited user, and turns a user's
 * cash-award records into reward summaries. Writes go through InviteRecordMapper: addInviteRecord
 * checks for an existing valid record and then inserts under a distributed lock keyed by the
 * invited user, while insertNormal inserts without either step. getUserBountyInfo and
 * getUserPayPromote load the inviter's CASH records; generateBounty splits them by status and
 * state into claimable and discarded lists with totals, and generatePayPromote adds the withdrawn
 * list and a grand total. State labels come from InviteRecordStateEnum, with the LOGIN_APP label
 * decided by a Redis hash flag.
 */
package com.zennerix.egg.user.invite.impl;

import com.alibaba.fastjson.JSON;
import com.zennerix.egg.user.constant.RedisConfig;
import com.zennerix.egg.user.enums.AwardTypeEnum;
import com.zennerix.egg.user.enums.InviteRecordStateEnum;
import com.zennerix.egg.user.enums.InviteRecordStatusEnum;
import com.zennerix.egg.user.info.UserInfoService;
import com.zennerix.egg.user.invite.InviteRecordService;
import com.zennerix.egg.user.mapper.InviteRecordMapper;
import com.zennerix.egg.user.model.dto.BountyDTO;
import com.zennerix.egg.user.model.dto.InviteRecordDTO;
import com.zennerix.egg.user.model.dto.UserPayPromoteDTO;
import com.zennerix.egg.user.model.entity.UserInfoEntity;
import com.zennerix.egg.user.model.entity.UserRegisterLogEntity;
import com.zennerix.egg.user.model.param.InviteExpireTaskParam;
import com.zennerix.egg.user.model.param.InviteRecordParam;
import com.zennerix.egg.user.model.vo.InviteRecord;
import com.zennerix.egg.user.register.UserRegisterService;
import com.zennerix.newidea.component.redis.DistributedLock;
import com.zennerix.newidea.component.redis.RedisHashMapAdapter;
import com.zennerix.newidea.component.uuid.config.SequenceHolder;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 邀请 服务类
 */
@Service
public class InviteRecordServiceImpl implements InviteRecordService {

    private static final Logger log = LoggerFactory.getLogger(InviteRecordServiceImpl.class);

    @Resource
    private InviteRecordMapper inviteRecordMapper;

    @Resource
    private UserRegisterService userRegisterService;

    @Resource
    private UserInfoService userInfoService;

    @Resource
    private DistributedLock distributedLock;

    @Resource
    private RedisHashMapAdapter redisHashMapAdapter;

    @Override
    public InviteRecord getInviteRecordByInvitedUser(Long inviteUserId, Long invitedUserId) {
        // If either id is missing, this returns null without querying.
        if (inviteUserId == null || invitedUserId == null) {
            return null;
        }
        InviteRecordParam inviteRecordParam = new InviteRecordParam();
        inviteRecordParam.setUserId(inviteUserId);
        inviteRecordParam.setInvitedUserId(invitedUserId);
        // VALID status is passed as a criterion alongside the pair of user ids.
        inviteRecordParam.setStatus(InviteRecordStatusEnum.VALID.getStatus());
        return inviteRecordMapper.getInviteRecordByUser(inviteRecordParam);
    }

    @Override
    public InviteRecord getInviteRecordById(Long id, Long inviteUserId) {
        // Unlike the lookup above, this sets no status criterion and has no null check; it queries
        // by record id together with the inviting user's id.
        InviteRecordParam inviteRecordParam = new InviteRecordParam();
        inviteRecordParam.setId(id);
        inviteRecordParam.setUserId(inviteUserId);
        return inviteRecordMapper.getInviteRecordByUser(inviteRecordParam);
    }

    @Override
    public Boolean updateInviteRecord(InviteRecord inviteRecord) {
        log.info("更新邀请关系[{}]", JSON.toJSONString(inviteRecord));
        // The result is always TRUE; the mapper's outcome is not inspected.
        inviteRecordMapper.updateInviteRecord(inviteRecord);
        return Boolean.TRUE;
    }

    @Override
    public BountyDTO getUserBountyInfo(Long userId) {
        List<InviteRecord> inviteRecords = getUserAllInviteRecordByCash(userId);
        return generateBounty(inviteRecords);
    }

    @Override
    public UserPayPromoteDTO getUserPayPromote(Long userId) {
        List<InviteRecord> inviteRecords = getUserAllInviteRecordByCash(userId);
        return generatePayPromote(inviteRecords, userId);
    }

    @Override
    public Long addInviteRecord(Long inviteUserId, Long invitedUserId, String type) {
        // The return value is 0 for a missing id, and also for an existing valid record or a lock
        // that could not be taken, so callers cannot tell these cases apart from the value.
        if (null == inviteUserId || null == invitedUserId) {
            return 0L;
        }
        InviteRecordParam inviteRecordParam = new InviteRecordParam();
        inviteRecordParam.setUserId(inviteUserId);
        inviteRecordParam.setInvitedUserId(invitedUserId);
        inviteRecordParam.setStatus(InviteRecordStatusEnum.VALID.getStatus());
        // The duplicate check covers only VALID records for this exact inviter and invited pair,
        // so a record held by a different inviter does not block the insert.
        List<InviteRecord> inviteRecordList = inviteRecordMapper.queryUserInviteRecord(inviteRecordParam);
        if (!CollectionUtils.isEmpty(inviteRecordList)) {
            return 0L;
        }
        Long id = SequenceHolder.nextLongId();
        Date now = new Date();
        // The effect time is one day after creation; a record created at 10:00 takes effect at
        // 10:00 the next day.
        Date effectiveTime = DateUtils.addDays(now, 1);
        UserInfoEntity userInfoEntity = userInfoService.selectUserById(invitedUserId);
        // The record is written only when the lock keyed on the invited user's id is acquired;
        // otherwise 0 is returned and nothing is stored.
        if (distributedLock.lock(invitedUserId.toString(), 1L, TimeUnit.SECONDS)) {
            InviteRecord inviteRecord = new InviteRecord();
            inviteRecord.setId(id);
            inviteRecord.setUserId(inviteUserId);
            inviteRecord.setInvitedUserId(invitedUserId);
            inviteRecord.setType(type);
            inviteRecord.setInviteState(InviteRecordStateEnum.ACCEPT_INVITE.name());
            inviteRecord.setEffectTime(effectiveTime);
            inviteRecord.setInvitedUserName(userInfoEntity.getNickname());
            inviteRecord.setInvitedUserImg(userInfoEntity.getHeadImg());
            inviteRecord.setAwardType(AwardTypeEnum.CASH.name());
            inviteRecord.setCreateTime(now);
            inviteRecord.setModifyTime(now);
            inviteRecordMapper.addInviteRecord(inviteRecord);

            InviteExpireTaskParam param = new InviteExpireTaskParam();
            param.setInviteUserId(inviteRecord.getUserId());
            param.setInvitedUserId(inviteRecord.getInvitedUserId());

            // The returned id is the sequence id generated before locking, which is also the id
            // stored on the record.
            return id;
        }
        return 0L;
    }

    @Override
    public Long updateInviteCash(Long inviteUserId, Long invitedUserId, BigDecimal cash) {
        if (null == inviteUserId || null == invitedUserId) {
            return 0L;
        }
        InviteRecordParam param = new InviteRecordParam();
        param.setUserId(inviteUserId);
        param.setInvitedUserId(invitedUserId);
        param.setStatus(InviteRecordStatusEnum.VALID.getStatus());
        param.setAwardType(AwardTypeEnum.CASH.name());
        // This looks up VALID CASH records for the pair; the cash is updated only if at least one
        // exists.
        List<InviteRecord> records = inviteRecordMapper.queryUserInviteRecord(param);

        if (!CollectionUtils.isEmpty(records)) {
            inviteRecordMapper.updateInviteCash(inviteUserId, invitedUserId, cash);
            // Returns the id of the first matched record, although the update itself is keyed on
            // the two user ids rather than on that id.
            return records.get(0).getId();
        }
        return 0L;
    }

    @Override
    public Boolean checkIsAssociation(Long userId) {
        return inviteRecordMapper.checkIsAssociation(userId) > 0;
    }

    @Override
    public Boolean insertNormal(Long inviteUserId, Long invitedUserId) {
        // There is no duplicate check or lock here, unlike addInviteRecord, and the status is set
        // to VALID explicitly.
        UserInfoEntity userInfoEntity = userInfoService.selectUserById(invitedUserId);
        UserRegisterLogEntity userRegisterLogEntity = userRegisterService.selectByUserId(invitedUserId);
        InviteRecord inviteRecord = new InviteRecord();
        inviteRecord.setId(SequenceHolder.nextLongId());
        inviteRecord.setUserId(inviteUserId);
        inviteRecord.setInvitedUserId(invitedUserId);
        // The type is the channel from the invited user's register log, or null when that user has
        // no log.
        inviteRecord.setType(Objects.nonNull(userRegisterLogEntity) ? userRegisterLogEntity.getChannel() : null);
        inviteRecord.setInviteState(InviteRecordStateEnum.ACCEPT_INVITE.name());
        inviteRecord.setEffectTime(DateUtils.addDays(new Date(), 1));
        inviteRecord.setInvitedUserName(userInfoEntity.getNickname());
        inviteRecord.setInvitedUserImg(userInfoEntity.getHeadImg());
        inviteRecord.setAwardType(AwardTypeEnum.CASH.name());
        inviteRecord.setStatus(InviteRecordStatusEnum.VALID.getStatus());
        inviteRecord.setCreateTime(new Date());
        // Success means the insert reported at least one affected row.
        return inviteRecordMapper.addInviteRecord(inviteRecord) > 0;

    }

    private List<InviteRecord> getUserAllInviteRecordByCash(Long userId) {
        InviteRecordParam inviteRecordParam = new InviteRecordParam();
        inviteRecordParam.setUserId(userId);
        // The criteria are the inviting user, the CASH award type and a zero award value.
        inviteRecordParam.setAwardType(AwardTypeEnum.CASH.toString());
        inviteRecordParam.setAward(BigDecimal.ZERO);
        return inviteRecordMapper.queryUserInviteRecord(inviteRecordParam);
    }

    private BountyDTO generateBounty(List<InviteRecord> inviteRecords) {
        BountyDTO bountyDTO = new BountyDTO();
        // With no records, the BountyDTO is returned exactly as constructed.
        if (CollectionUtils.isEmpty(inviteRecords)) {
            return bountyDTO;
        }
        // 可领取奖金列表
        List<InviteRecordDTO> validList = filterValid(inviteRecords);
        if (!CollectionUtils.isEmpty(validList)) {
            List<InviteRecordDTO> availableCashList = bountyDTO.getAvailableCashList();
            BigDecimal availableCash = BigDecimal.ZERO;
            // Only ACCEPT_INVITE and LOGIN_APP records are added to the claimable list, but every
            // record in validList adds to the sum. For example, awards of 5 (ACCEPT_INVITE), 3
            // (LOGIN_APP) and 2 (another state) give availableCash 10 with two listed entries.
            for (InviteRecordDTO inviteRecord : validList) {
                if (InviteRecordStateEnum.ACCEPT_INVITE.getName().equals(inviteRecord.getInviteState())) {
                    // Replaces the state name with its display description; the DTO is a copy, so
                    // the stored record keeps its name.
                    inviteRecord.setInviteState(InviteRecordStateEnum.ACCEPT_INVITE.getDesc());
                    availableCashList.add(inviteRecord);
                } else if (InviteRecordStateEnum.LOGIN_APP.getName().equals(inviteRecord.getInviteState())) {
                    // The LOGIN_APP label depends on a Redis flag looked up by the invited user's
                    // id, and the effect time is cleared.
                    inviteRecord.setInviteState(getInviteStateDesc(inviteRecord.getInviteState(), inviteRecord.getInvitedUserId()));
                    inviteRecord.setEffectTime(null);
                    availableCashList.add(inviteRecord);
                }
                availableCash = availableCash.add(inviteRecord.getAward());
            }
            bountyDTO.setAvailableCash(availableCash);
            bountyDTO.setAvailableCashList(availableCashList);
        }
        // 不可领取(过期未领取/非新用户)
        List<InviteRecordDTO> invalidList = filterInValid(inviteRecords);
        if (!CollectionUtils.isEmpty(invalidList)) {
            List<InviteRecordDTO> discardCashList = bountyDTO.getDiscardCashList();
            BigDecimal discardCash = BigDecimal.ZERO;
            for (InviteRecordDTO inviteRecord : invalidList) {
                // OVERDUE_INVALID and NOT_NEW_USER names are swapped for their descriptions, and
                // any other state keeps its raw name; every invalid record is still listed and
                // summed.
                if (InviteRecordStateEnum.OVERDUE_INVALID.getName().equals(inviteRecord.getInviteState())) {
                    inviteRecord.setInviteState(InviteRecordStateEnum.OVERDUE_INVALID.getDesc());
                } else if (InviteRecordStateEnum.NOT_NEW_USER.getName().equals(inviteRecord.getInviteState())) {
                    inviteRecord.setInviteState(InviteRecordStateEnum.NOT_NEW_USER.getDesc());
                }
                // The effect time is cleared for every discarded record.
                inviteRecord.setEffectTime(null);
                discardCashList.add(inviteRecord);
                discardCash = discardCash.add(inviteRecord.getAward());
            }
            bountyDTO.setDiscardCash(discardCash);
            bountyDTO.setDiscardCashList(discardCashList);
        }
        return bountyDTO;
    }

    private List<InviteRecordDTO> filterValid(List<InviteRecord> inviteRecords) {
        // The valid list holds records with VALID status whose state is anything but
        // SUCCESS_WITHDRAW. Records whose status is neither VALID nor INVALID fall into none of
        // the three filters.
        return inviteRecords.stream().map(this::convertInviteRecord).filter(inviteRecord ->
                InviteRecordStatusEnum.VALID.getStatus().equals(inviteRecord.getStatus())
                        && !InviteRecordStateEnum.SUCCESS_WITHDRAW.getName().equals(inviteRecord.getInviteState())).collect(Collectors.toList());
    }

    private List<InviteRecordDTO> filterInValid(List<InviteRecord> inviteRecords) {
        // The invalid list holds records with INVALID status, whatever their state.
        return inviteRecords.stream().map(this::convertInviteRecord).filter(inviteRecord ->
                InviteRecordStatusEnum.INVALID.getStatus().equals(inviteRecord.getStatus())).collect(Collectors.toList());
    }

    private List<InviteRecordDTO> filterObtain(List<InviteRecord> inviteRecords) {
        // The obtained list holds VALID records in state SUCCESS_WITHDRAW, the complement of
        // filterValid among VALID records.
        return inviteRecords.stream().map(this::convertInviteRecord).filter(inviteRecord ->
                InviteRecordStatusEnum.VALID.getStatus().equals(inviteRecord.getStatus())
                        && InviteRecordStateEnum.SUCCESS_WITHDRAW.getName().equals(inviteRecord.getInviteState())).collect(Collectors.toList());
    }

    private InviteRecordDTO convertInviteRecord(InviteRecord inviteRecord) {
        InviteRecordDTO inviteRecordDTO = new InviteRecordDTO();
        // Each filter converts afresh, so the three lists hold separate DTO objects and label
        // changes made in generateBounty do not reach the list from filterObtain.
        BeanUtils.copyProperties(inviteRecord, inviteRecordDTO);
        return inviteRecordDTO;
    }


    private UserPayPromoteDTO generatePayPromote(List<InviteRecord> inviteRecords, Long userId) {
        // Available and discarded figures are reused from generateBounty; only the withdrawn part
        // is computed here.
        BountyDTO bountyDTO = generateBounty(inviteRecords);
        UserPayPromoteDTO userPayPromoteDTO = new UserPayPromoteDTO();
        userPayPromoteDTO.setAvailableCash(bountyDTO.getAvailableCash());
        userPayPromoteDTO.setAvailableCashList(bountyDTO.getAvailableCashList());
        userPayPromoteDTO.setDiscardCash(bountyDTO.getDiscardCash());
        userPayPromoteDTO.setDiscardCashList(bountyDTO.getDiscardCashList());
        List<InviteRecordDTO> obtainList = filterObtain(inviteRecords);
        if (!CollectionUtils.isEmpty(obtainList)) {
            List<InviteRecordDTO> havingCashList = userPayPromoteDTO.getHavingCashList();
            BigDecimal havingCash = BigDecimal.ZERO;
            for (InviteRecordDTO inviteRecord : obtainList) {
                // Every record here is SUCCESS_WITHDRAW, so getInviteStateDesc takes its enum
                // branch and the inviter's userId passed in is not used for a Redis lookup.
                inviteRecord.setInviteState(getInviteStateDesc(inviteRecord.getInviteState(), userId));
                havingCashList.add(inviteRecord);
                havingCash = havingCash.add(inviteRecord.getAward());
            }
            userPayPromoteDTO.setHavingCash(havingCash);
            userPayPromoteDTO.setHavingCashList(havingCashList);
        }
        // The total gain is available plus withdrawn cash, for example 10 available and 4
        // withdrawn give 14; discarded cash is not counted.
        userPayPromoteDTO.setTotalGainCash(userPayPromoteDTO.getAvailableCash().add(userPayPromoteDTO.getHavingCash()));
        return userPayPromoteDTO;
    }


    private String getInviteStateDesc(String name, Long userId) {
        if (InviteRecordStateEnum.LOGIN_APP.getName().equals(name)) {
            // The flag is read from the USER_WITHDRAW_LOGIN_TWICE hash under the field userId.
            // Only a stored 1 gives the next-day-login label; a missing or different value gives
            // the normal LOGIN_APP description.
            Integer inviteState = redisHashMapAdapter.get(RedisConfig.USER_WITHDRAW_LOGIN_TWICE.copy(), userId.toString(), Integer.class);
            if (null != inviteState && 1 == inviteState) {
                return "需第二天登录";
            } else {
                return InviteRecordStateEnum.LOGIN_APP.getDesc();
            }
        } else {
            // Any other name is resolved with Enum.valueOf, which throws IllegalArgumentException
            // for a name that matches no constant and NullPointerException for null.
            return InviteRecordStateEnum.valueOf(name).getDesc();
        }

    }

}

/*
 * Serves a user's warm value, level and level equities. Each read tries Redis first and rebuilds
 * the cache from the mappers when the lookup comes back empty. The per-user info object is cached
 * for an hour, while the level list, equity list and rule hash are reloaded only when their key
 * reads empty. getUserLevelList combines the user's warm value, the cached level ranges, the
 * equity list and the user's level log rows to mark each level as current, passed or not reached.
 * After a warm value change, delWarmCacheWarmLevelUp drops the user cache, logs newly reached
 * levels and queues a level-up popup, which getUserLevelPopData then pops.
 */
package com.zennerix.egg.user.warmlevel.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zennerix.egg.user.constant.RedisConfig;
import com.zennerix.egg.user.enums.WarmValueEquityEnum;
import com.zennerix.egg.user.facade.dto.UserWarmValueUpDTO;
import com.zennerix.egg.user.facade.enums.WarmRuleEnum;
import com.zennerix.egg.user.facade.param.UserWarmActionParam;
import com.zennerix.egg.user.info.UserInfoService;
import com.zennerix.egg.user.info.UserStatisticsService;
import com.zennerix.egg.user.info.msg.UserInfoChangeSender;
import com.zennerix.egg.user.integration.DomainIntegrationService;
import com.zennerix.egg.user.mapper.warmlevel.UserLevelLogMapper;
import com.zennerix.egg.user.mapper.warmlevel.UserWarmValueFlowMapper;
import com.zennerix.egg.user.mapper.warmlevel.WarmEquityDetailMapper;
import com.zennerix.egg.user.mapper.warmlevel.WarmLevelMapper;
import com.zennerix.egg.user.mapper.warmlevel.WarmRuleDetailMapper;
import com.zennerix.egg.user.model.UserEquityDTO;
import com.zennerix.egg.user.model.dto.warmlevel.EquityNotAbleInfo;
import com.zennerix.egg.user.model.dto.warmlevel.LevelEquityDTO;
import com.zennerix.egg.user.model.dto.warmlevel.UserLevelListDTO;
import com.zennerix.egg.user.model.dto.warmlevel.UserWarmLevelInfoDTO;
import com.zennerix.egg.user.model.dto.warmlevel.UserWarmValueDetailDTO;
import com.zennerix.egg.user.model.dto.warmlevel.UserWarmValueRuleDetailDTO;
import com.zennerix.egg.user.model.dto.warmlevel.WarmLevelDTO;
import com.zennerix.egg.user.model.entity.UserInfoEntity;
import com.zennerix.egg.user.model.entity.UserStatisticsEntity;
import com.zennerix.egg.user.model.param.warmlevel.UserWarmValueDetailParam;
import com.zennerix.egg.user.model.vo.warmlevel.UserLevelLog;
import com.zennerix.egg.user.model.vo.warmlevel.UserWarmValueFlow;
import com.zennerix.egg.user.model.vo.warmlevel.WarmEquityDetail;
import com.zennerix.egg.user.model.vo.warmlevel.WarmLevel;
import com.zennerix.egg.user.model.vo.warmlevel.WarmRuleDetail;
import com.zennerix.egg.user.properties.H5JumpAddressProperties;
import com.zennerix.egg.user.properties.UserWarmLevelProperties;
import com.zennerix.egg.user.warmlevel.UserWarmLevelService;
import com.zennerix.egg.user.warmlevel.impl.context.WarmActionContext;
import com.zennerix.newidea.component.redis.KeyGenerator;
import com.zennerix.newidea.component.redis.RedisHashMapAdapter;
import com.zennerix.newidea.component.redis.RedisListAdapter;
import com.zennerix.newidea.component.redis.RedisSetAdapter;
import com.zennerix.newidea.component.redis.RedisStringAdapter;
import com.zennerix.newidea.component.uuid.SequenceCreater;
import com.fasterxml.jackson.core.type.TypeReference;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 温暖值数据接口类
 */
@Service
@AllArgsConstructor
@Slf4j
public class UserWarmLevelServiceImpl implements UserWarmLevelService {


    /**
     * Holds the add and deduction rule JSON strings that getWarmValueAddInfo and
     * getWarmValueDeductionInfo parse.
     */
    private final UserWarmLevelProperties userWarmLevelProperties;

    private final H5JumpAddressProperties h5JumpAddressProperties;

    private final WarmLevelMapper warmLevelMapper;

    private final WarmEquityDetailMapper warmEquityDetailMapper;

    private final RedisStringAdapter redisStringAdapter;

    private final RedisSetAdapter redisSetAdapter;

    private final RedisListAdapter redisListAdapter;

    /**
     * Receives the action param built in mockWarmAddOrDec.
     */
    private final WarmHandlerProxy warmHandlerProxy;

    private final WarmRuleDetailMapper warmRuleDetailMapper;

    private final RedisHashMapAdapter redisHashMapAdapter;

    private final UserLevelLogMapper userLevelLogMapper;

    /**
     * Supplies the id of each level log row written in delWarmCacheWarmLevelUp.
     */
    private final SequenceCreater sequenceCreate;

    private final UserWarmValueFlowMapper userWarmValueFlowMapper;

    /**
     * Supplies the inner H5 base URL, which is placed before the configured level jump path in the
     * popup.
     */
    private final DomainIntegrationService domainIntegrationService;

    private final UserInfoService userInfoService;

    private final UserStatisticsService userStatisticsService;

    /**
     * Notified once per call of delWarmCacheWarmLevelUp that finds the user has reached a level
     * with no log row yet.
     */
    private final UserInfoChangeSender userInfoChangeSender;

    /**
     * 阀值计算用户的等级及权益
     *
     * @param warmValue 温暖值
     * @return 等级及权益
     */
    @Override
    public UserEquityDTO getLevelEquityInfo(Integer warmValue) {
        // The mapper picks the level whose range covers warmValue. With no match, an empty DTO
        // comes back, so showLevel, level, URL and equity fields all stay unset.
        WarmLevel warmLevel = warmLevelMapper.getWarmLevelByWarmValue(warmValue);
        if (Objects.isNull(warmLevel)) {
            return new UserEquityDTO();
        }
        List<WarmEquityDetail> warmEquityDetails = warmEquityDetailMapper.listWarmEquityByLevel(warmLevel.getLevel());
        UserEquityDTO userEquityDTO = new UserEquityDTO();
        userEquityDTO.setShowLevel(Boolean.TRUE);
        userEquityDTO.setLevel(warmLevel.getLevel());
        userEquityDTO.setLevelUrl(warmLevel.getLevelUrl());
        if (warmEquityDetails.isEmpty()) {
            userEquityDTO.setEquityType(new String[]{});
            userEquityDTO.setDazzling(Boolean.FALSE);
        } else {
            // The array is sized to the list, so toArray fills it in place, and the equity types
            // keep the mapper's order.
            String[] equityInfo = new String[warmEquityDetails.size()];
            List<String> collect = warmEquityDetails.stream().map(WarmEquityDetail::getType).collect(Collectors.toList());
            equityInfo = collect.toArray(equityInfo);
            userEquityDTO.setEquityType(equityInfo);
            // True only when one equity type equals the enum constant's name. For example, types
            // [X, DAZZLING_ID] give true and [X] gives false.
            userEquityDTO.setDazzling(collect.contains(WarmValueEquityEnum.DAZZLING_ID.name()));
        }
        return userEquityDTO;
    }

    /**
     * 获取温暖值增加规则
     *
     * @return 规则集合
     */
    @Override
    public List<UserWarmValueRuleDetailDTO> getWarmValueAddInfo() {
        // Blank config and JSON that fails to parse both return an empty list, so callers get a
        // list rather than null.
        String addRuleDetail = userWarmLevelProperties.getAddRuleDetail();
        if (StringUtils.isNotBlank(addRuleDetail)) {
            try {
                return JSONObject.parseArray(addRuleDetail, UserWarmValueRuleDetailDTO.class);
            }catch (Exception e) {
                log.error("apollo配置获取温暖值增加规则转换错误 addRuleDetail：{}", addRuleDetail, e);
                return Lists.newArrayList();
            }
        }
        return Lists.newArrayList();
    }

    /**
     * 获取温暖值扣除规则
     *
     * @return 规则集合
     */
    @Override
    public List<UserWarmValueRuleDetailDTO> getWarmValueDeductionInfo() {
        // Parsed the same way as the add rules: blank or bad JSON gives an empty list.
        String decRuleDetail = userWarmLevelProperties.getDecRuleDetail();
        if (StringUtils.isNotBlank(decRuleDetail)) {
            try {
                return JSONObject.parseArray(decRuleDetail, UserWarmValueRuleDetailDTO.class);
            }catch (Exception e) {
                log.error("apollo配置获取温暖值扣除规则转换错误 decRuleDetail：{}", decRuleDetail, e);
                return Lists.newArrayList();
            }
        }
        return Lists.newArrayList();
    }

    /**
     * 获取用户的温暖值信息
     *
     * @param userId 用户id
     * @return 用户温暖值信息
     */
    @Override
    public UserWarmLevelInfoDTO getUserWarmValueInfo(Long userId) {
        // The set records users who have already opened this info. The first call adds the user
        // and shows tips, and later calls hide them. showTips is set only on the returned object,
        // after any cache write in loadUserWarmInfoToRedis.
        Boolean exists = redisSetAdapter.exists(RedisConfig.USER_WARM_FIRST_INTO, userId);
        UserWarmLevelInfoDTO warmLevelInfoDTO = getUserWarmInfoCache(userId);
        if (exists) {
            warmLevelInfoDTO.setShowTips(Boolean.FALSE);
        } else {
            redisSetAdapter.add(RedisConfig.USER_WARM_FIRST_INTO, userId);
            warmLevelInfoDTO.setShowTips(Boolean.TRUE);
        }
        return warmLevelInfoDTO;
    }

    /**
     * 获取用户的温暖值信息，优先读取缓存
     *
     * @param userId 用户id
     * @return 用户的温暖值信息
     */
    @Override
    public UserWarmLevelInfoDTO getUserWarmInfoCache(Long userId) {
        // On a miss, loadUserWarmInfoToRedis writes Redis only when both the user and the
        // statistics row exist. The fallback objects for other cases are not cached, so those
        // users hit the database on every call.
        UserWarmLevelInfoDTO warmLevelInfoDTO = redisStringAdapter.get(buildUserCacheKey(userId), UserWarmLevelInfoDTO.class);
        if (Objects.isNull(warmLevelInfoDTO)) {
            warmLevelInfoDTO = loadUserWarmInfoToRedis(userId);
        }
        return warmLevelInfoDTO;
    }

    /**
     * 将用户的数据加载到redis
     *
     * @param userId 用户id
     */
    private UserWarmLevelInfoDTO loadUserWarmInfoToRedis(Long userId) {
        // An unknown user gets an empty object with no warm value, level or user id.
        UserInfoEntity user = userInfoService.selectAllUserById(userId);
        if (user == null) {
            return new UserWarmLevelInfoDTO();
        }
        UserStatisticsEntity userStatisticsEntity  =
                userStatisticsService.selectUserStatisticsByUserId(userId);
        // A user without a statistics row is shown as warm value 0 with level 0's range.
        if (userStatisticsEntity == null) {
            return buildDefaultInvalidWarmLevelInfo(userId, user);
        }
        // Level and URL come from the stored warm value. For example, a value of 150 resolves to
        // the level whose range contains 150.
        UserEquityDTO levelEquityInfo = getLevelEquityInfo(userStatisticsEntity.getWarmValue());
        UserWarmLevelInfoDTO userWarmLevelInfoDTO = new UserWarmLevelInfoDTO();
        userWarmLevelInfoDTO.setHeadImg(user.getHeadImg());
        userWarmLevelInfoDTO.setLevel(levelEquityInfo.getLevel());
        userWarmLevelInfoDTO.setLevelUrl(levelEquityInfo.getLevelUrl());
        userWarmLevelInfoDTO.setNickname(user.getNickname());
        userWarmLevelInfoDTO.setUserId(userId);
        userWarmLevelInfoDTO.setWarmValue(userStatisticsEntity.getWarmValue());
        userWarmLevelInfoDTO.setEquityDTO(levelEquityInfo);
        // The TTL is 3600 seconds (one hour). delWarmCacheWarmLevelUp removes this key earlier
        // after a warm value change.
        redisStringAdapter.set(buildUserCacheKey(userId),userWarmLevelInfoDTO, 3600L);
        return userWarmLevelInfoDTO;
    }

    /**
     * 构建一个默认的无效的用户温暖值数据
     * @param userId 用户id
     * @param user 用户信息
     * @return 无效的用户温暖值数据
     */
    private UserWarmLevelInfoDTO buildDefaultInvalidWarmLevelInfo(Long userId, UserInfoEntity user) {
        // Builds the object as if the warm value were 0. The level and equity come from whatever
        // level range covers 0, and showTips starts false.
        UserWarmLevelInfoDTO invalidUserWarmLevelInfoDTO = new UserWarmLevelInfoDTO();
        invalidUserWarmLevelInfoDTO.setNickname(user.getNickname());
        invalidUserWarmLevelInfoDTO.setUserId(userId);
        invalidUserWarmLevelInfoDTO.setWarmValue(0);
        invalidUserWarmLevelInfoDTO.setHeadImg(user.getHeadImg());
        UserEquityDTO levelEquityInfo = getLevelEquityInfo(0);
        invalidUserWarmLevelInfoDTO.setLevel(levelEquityInfo.getLevel());
        invalidUserWarmLevelInfoDTO.setLevelUrl(levelEquityInfo.getLevelUrl());
        invalidUserWarmLevelInfoDTO.setShowTips(false);
        invalidUserWarmLevelInfoDTO.setEquityDTO(getLevelEquityInfo(0));
        return invalidUserWarmLevelInfoDTO;
    }

    /**
     * 获取用户缓存的key
     *
     * @param userId 用户id
     * @return key
     */
    private KeyGenerator buildUserCacheKey(Long userId) {
        // Builds the per-user key from the USER_WARM_INFO prefix plus the user id. The same key is
        // read, written and removed elsewhere in this class.
        return RedisConfig.USER_WARM_INFO.copy().appendKey(userId);
    }

    /**
     * 获取用户的等级列表
     *
     * @param userId 用户id
     * @return 列表
     */
    @Override
    public List<UserLevelListDTO> getUserLevelList(Long userId) {
        // This call also sets the first-visit flag, so opening the level list counts as the user's
        // first view of the tips.
        UserWarmLevelInfoDTO userWarmValueInfo = getUserWarmValueInfo(userId);
        List<WarmLevelDTO> warmLevels = getWarmLevelList();
        if (CollectionUtils.isEmpty(warmLevels)) {
            return Lists.newArrayList();
        }
        List<UserLevelLog> userLevelList = userLevelLogMapper.getUserLevelList(userId);
        // Maps each level to its log row, so passed and current levels can show when they were
        // reached. If two rows share a level, the later one wins.
        Map<Integer, UserLevelLog> levelLogMap = new HashMap<>();
        userLevelList.forEach(userLevelLog -> {
            levelLogMap.put(userLevelLog.getLevel(), userLevelLog);
        });
        List<LevelEquityDTO> levelEquityList = getLevelEquityList();
        // Every level is judged against the same warm value. The result is sorted by level
        // ascending, whatever order the cached list had.
        List<UserLevelListDTO> userLevelDtoList = warmLevels.stream().map(warmLevelDTO -> covertUserLevelInfo(userWarmValueInfo.getWarmValue(), warmLevelDTO, levelEquityList, levelLogMap)).collect(Collectors.toList());
        return userLevelDtoList.stream().sorted(Comparator.comparing(UserLevelListDTO::getLevel)).collect(Collectors.toList());
    }

    /**
     * 转换单个等级的展示数据
     * 等级状态：0 当前等级，1 已超过，2 未达到
     *
     * @param warmValue     用户温暖值
     * @param warmLevel     等级
     * @param levelEquityList 权益
     * @param levelLogMap 用户等级日志
     * @return 等级展示对象
     */
    private UserLevelListDTO covertUserLevelInfo(Integer warmValue, WarmLevelDTO warmLevel, List<LevelEquityDTO> levelEquityList, Map<Integer, UserLevelLog> levelLogMap) {
        // Status codes are 0 for current, 1 for passed and 2 for not reached. Only current and
        // passed levels get a finish date.
        UserLevelListDTO userLevelListDTO = new UserLevelListDTO();
        userLevelListDTO.setCurrWarmValue(warmValue);
        userLevelListDTO.setLevel(warmLevel.getLevel());
        // The count is cumulative: every equity whose minLevel is at or below this level. For
        // example, equities with min levels 1, 2 and 4 give level 3 a count of 2.
        int equityNum = (int) levelEquityList.stream().filter(levelEquityDTO -> levelEquityDTO.getMinLevel() <= warmLevel.getLevel()).count();
        // A null max marks the open-ended top level. It can only be current or not reached, and
        // when current it gets no next target.
        if (Objects.isNull(warmLevel.getMax())) {
            if (warmValue >= warmLevel.getMin()) {
                userLevelListDTO.setLevelStatus(0);
                UserLevelLog userLevelLog = levelLogMap.get(warmLevel.getLevel());
                // The finish date is the log row's create time, or the current time if the level
                // was reached without a log row.
                userLevelListDTO.setFinishDate(Objects.isNull(userLevelLog) ? new Date() : userLevelLog.getCreateTime());
                userLevelListDTO.setEquityNum(equityNum);
            } else {
                userLevelListDTO.setLevelStatus(2);
                userLevelListDTO.setEquityNum(equityNum);
                userLevelListDTO.setNextWarmValue(warmLevel.getMin());
                userLevelListDTO.setNextLevel(warmLevel.getLevel());
            }
            return userLevelListDTO;
        }
        // Bounded ranges are half-open, min inclusive and max exclusive. With min 100 and max 200,
        // a value of 199 is current and 200 is passed. A current level's next target is level+1 at
        // this level's max.
        if (warmValue >= warmLevel.getMin() && warmValue < warmLevel.getMax()) {
            userLevelListDTO.setLevelStatus(0);
            userLevelListDTO.setEquityNum(equityNum);
            userLevelListDTO.setNextWarmValue(warmLevel.getMax());
            userLevelListDTO.setNextLevel(warmLevel.getLevel() + 1);
        }
        // For a level not yet reached, the next target is the level itself at its own min.
        if (warmValue < warmLevel.getMin()) {
            userLevelListDTO.setLevelStatus(2);
            userLevelListDTO.setEquityNum(equityNum);
            userLevelListDTO.setNextWarmValue(warmLevel.getMin());
            userLevelListDTO.setNextLevel(warmLevel.getLevel());
        }
        // A passed level reports its own min and level as next values and carries the date it was
        // reached.
        if (warmValue >= warmLevel.getMax()) {
            userLevelListDTO.setLevelStatus(1);
            userLevelListDTO.setEquityNum(equityNum);
            userLevelListDTO.setNextWarmValue(warmLevel.getMin());
            userLevelListDTO.setNextLevel(warmLevel.getLevel());
            UserLevelLog userLevelLog = levelLogMap.get(warmLevel.getLevel());
            userLevelListDTO.setFinishDate(Objects.isNull(userLevelLog) ? new Date() : userLevelLog.getCreateTime());
        }
        return userLevelListDTO;
    }

    /**
     * 获取缓存用户等级集合
     * @return 集合
     */
    private List<WarmLevelDTO> getWarmLevelList() {
        // The list lives under a single key suffixed "list", shared by all users.
        KeyGenerator keyGenerator = RedisConfig.USER_WARM_LEVEL_LIST.copy().appendKey("list");
        // An index of -1 reads the whole list. If it is empty, the list is reloaded from the
        // database and pushed to Redis without an expiry, then trimmed to one copy in case a
        // concurrent reload pushed it too.
        List<WarmLevelDTO> warmLevelDTOList = redisListAdapter.leftIndex(keyGenerator, -1L, new TypeReference<WarmLevelDTO>(){});
        if (CollectionUtils.isEmpty(warmLevelDTOList)) {
            // Rebuilt from the level table, copying each row's level, URL and min/max range into
            // the cached DTO.
            List<WarmLevel> warmLevelList = warmLevelMapper.getWarmLevelList();
            warmLevelDTOList = warmLevelList.stream().map(warmLevel -> {
                WarmLevelDTO warmLevelDTO = WarmLevelDTO.builder().build();
                warmLevelDTO.setLevel(warmLevel.getLevel());
                warmLevelDTO.setLevelUrl(warmLevel.getLevelUrl());
                warmLevelDTO.setMax(warmLevel.getMaxValue());
                warmLevelDTO.setMin(warmLevel.getMinValue());
                return warmLevelDTO;
            }).collect(Collectors.toList());
            redisListAdapter.leftPush(keyGenerator, warmLevelDTOList);
            redisListAdapter.leftTrim(keyGenerator, 0, warmLevelDTOList.size() - 1);
            return warmLevelDTOList;
        }
        return warmLevelDTOList;
    }

    /**
     * 获取权益缓存信息集合
     *
     * @return 权益缓存信息集合
     */
    @Override
    public List<LevelEquityDTO> getLevelEquityList() {
        // The equity list is cached the same way as the level list: one shared key, with a reload
        // and trim when the read comes back empty.
        KeyGenerator keyGenerator = RedisConfig.USER_WARM_EQUITY_LIST.copy().appendKey("list");
        List<LevelEquityDTO> levelEquityDTOS = redisListAdapter.leftIndex(keyGenerator, -1L, new TypeReference<LevelEquityDTO>(){});
        if (CollectionUtils.isEmpty(levelEquityDTOS)) {
            List<WarmEquityDetail> levelEquityList = warmEquityDetailMapper.getLevelEquityList();
            levelEquityDTOS = levelEquityList.stream().map(equityDetail -> {
                LevelEquityDTO levelEquityDTO = LevelEquityDTO.builder().build();
                levelEquityDTO.setContent(equityDetail.getContent());
                levelEquityDTO.setLockImg(equityDetail.getLockUrl());
                levelEquityDTO.setMinLevel(equityDetail.getMinLevel());
                levelEquityDTO.setUnlockImg(equityDetail.getUnlockUrl());
                levelEquityDTO.setEquityImg(equityDetail.getEquityUrl());
                levelEquityDTO.setType(equityDetail.getType());
                levelEquityDTO.setTitle(equityDetail.getTitle());
                return levelEquityDTO;
            }).collect(Collectors.toList());
            redisListAdapter.leftPush(keyGenerator, levelEquityDTOS);
            // One copy is kept in case a concurrent reload pushed the list too.
            redisListAdapter.leftTrim(keyGenerator, 0, levelEquityDTOS.size() - 1);
            // Both paths sort by minLevel ascending, so callers that take the first match get the
            // lowest unlocking level.
            return levelEquityDTOS.stream().sorted(Comparator.comparing(LevelEquityDTO::getMinLevel)).collect(Collectors.toList());
        }
        return levelEquityDTOS.stream().sorted(Comparator.comparing(LevelEquityDTO::getMinLevel)).collect(Collectors.toList());
    }

    /**
     * 处理温暖值规则
     *
     * @param userId       用户id
     * @param warmValue    增加的温暖值
     * @param warmRuleEnum 规则
     * @return 处理结果
     */
    @Override
    public Boolean mockWarmAddOrDec(Long userId, Integer warmValue, WarmRuleEnum warmRuleEnum) {
        // A null rule falls back to DEFAULT. The method returns true once handle returns, and any
        // exception from the proxy passes to the caller.
        UserWarmActionParam warmActionParam = UserWarmActionParam.builder().build();
        warmActionParam.setWarmRuleEnum(Objects.isNull(warmRuleEnum) ? WarmRuleEnum.DEFAULT : warmRuleEnum);
        warmActionParam.setUserId(userId);
        warmActionParam.setWarmValue(warmValue);
        warmHandlerProxy.handle(warmActionParam);
        return true;
    }

    /**
     * 获取某个规则的详情信息
     * @param type 类型
     * @return 数据类
     */
    @Override
    public WarmRuleDetail getWarmRule(String type) {
        // Each rule is a hash field keyed by type. On a miss, the whole rule table is reloaded
        // into the hash and the answer comes from the in-memory map. A type absent from the table
        // returns null and re-queries the table on every call.
        WarmRuleDetail warmRuleDetail  = redisHashMapAdapter.get(RedisConfig.WARM_RULE_DATA, type, WarmRuleDetail.class);
        if (Objects.isNull(warmRuleDetail)) {
            Map<String, WarmRuleDetail> stringWarmRuleDetailMap = loadWarmDataToRedis();
            return stringWarmRuleDetailMap.get(type);
        }
        return warmRuleDetail;
    }

    /**
     * 从数据库加载所有的规则数据到redis
     * @return map
     */
    private Map<String, WarmRuleDetail> loadWarmDataToRedis() {
        List<WarmRuleDetail> warmRuleList = warmRuleDetailMapper.getWarmRuleList();
        // The capacity is size / 0.75 + 1, so the map does not resize at the default load factor.
        // For example, 6 rules give 6 / 0.75 + 1 = 9. Rows with a duplicate type keep the last
        // one.
        Map<String, WarmRuleDetail> map = new HashMap<>((int)(warmRuleList.size() / 0.75F + 1));
        warmRuleList.forEach(warmRuleDetail -> {
            map.put(warmRuleDetail.getType(), warmRuleDetail);
        });
        redisHashMapAdapter.putAll(RedisConfig.WARM_RULE_DATA, map);
        return map;
    }

    /**
     * 删除redis缓存数据
     *
     * @param context 处理流程上下文
     */
    @Override
    public void delWarmCacheWarmLevelUp(WarmActionContext context) {
        // The user cache is dropped first, so the next read rebuilds it from the new warm value
        // even when no level was gained.
        redisStringAdapter.remove(buildUserCacheKey(context.getUserId()));
        // 插入用户等级信息
        Integer userLevelCount = userLevelLogMapper.getUserLevelCount(context.getUserId());
        // The row count works as the highest logged level because rows below are always written
        // for every level from 1 upward.
        WarmLevel warmLevel = warmLevelMapper.getWarmLevelByUserId(context.getUserId());
        // When the logged count already reaches the current level, as after no change or a drop,
        // there is no message, log row or popup.
        if (userLevelCount >= warmLevel.getLevel()) {
            return;
        }
        // The change message is sent before the log rows are inserted.
        userInfoChangeSender.sendUserChangeMsg(context.getUserId());
        List<UserLevelLog> userLevelLogs = new ArrayList<>();
        // Logging resumes after the last logged level. For example, a count of 2 and a new level
        // of 5 insert rows for levels 3, 4 and 5. A count of 0 starts at 1.
        int logLevel = 1;
        if (userLevelCount > 0) {
            logLevel = userLevelCount + 1;
        }
        for (int i = logLevel; i <= warmLevel.getLevel(); i++) {
            UserLevelLog userLevelLog = new UserLevelLog();
            userLevelLog.setCreateTime(new Date());
            userLevelLog.setId(sequenceCreate.nextLongId());
            userLevelLog.setLevel(i);
            userLevelLog.setUserId(context.getUserId());
            userLevelLogs.add(userLevelLog);
        }
        if (!userLevelLogs.isEmpty()) {
            userLevelLogMapper.batchInsertLog(userLevelLogs);
        }
        // 完善缓存信息
        Boolean exists = redisSetAdapter.exists(RedisConfig.USER_WARM_LEVEL_PUSH.copy().appendKey(warmLevel.getLevel()), context.getUserId());
        boolean popResult = ((!Objects.isNull(exists) && exists))
                || (warmLevel.getLevel() <= userLevelCount);
        if (!popResult) {
            addUserLevelPop(context.getUserId(), warmLevel.getLevel(), warmLevel.getLevelPopUrl());
            redisSetAdapter.add(RedisConfig.USER_WARM_LEVEL_PUSH.copy().appendKey(warmLevel.getLevel()), context.getUserId());
        }
    }

    /**
     * 设置升级弹窗
     * @param userId 用户
     * @param level 升级等级
     * @param levelUrl 升级url
     */
    private void addUserLevelPop(Long userId, Integer level, String levelUrl) {
        // The list is cleared before the push, so it holds only the latest popup. Jumping from
        // level 2 to 5 queues only the level-5 popup.
        KeyGenerator key = RedisConfig.USER_LEVLE_UP_POP.copy().appendKey(userId);
        redisListAdapter.remove(key);
        UserWarmValueUpDTO userWarmValueUpDTO = new UserWarmValueUpDTO();
        userWarmValueUpDTO.setLevel(level);
        userWarmValueUpDTO.setLevelUrl(levelUrl);
        String innerH5BaseUrl = domainIntegrationService.getInnerH5BaseUrl();
        userWarmValueUpDTO.setJumpUrl(innerH5BaseUrl + h5JumpAddressProperties.getLevelJumpUrl());
        redisListAdapter.leftPush(key,userWarmValueUpDTO);
        // 1296000 seconds is 15 days, after which an unread popup disappears.
        redisListAdapter.expire(key, 1296000L);
    }

    /**
     * 根据用户查询温暖值详情
     *
     * @param userWarmValueDetailParam 温暖值详情请求参数
     * @return 温暖值详情
     */
    @Override
    public List<UserWarmValueDetailDTO> getWarmDetailListByUser(UserWarmValueDetailParam userWarmValueDetailParam) {
        // A MyBatis-Plus page built from pageNum and pageSize. Only the page's records are
        // returned, and the total count is dropped.
        IPage<UserWarmValueFlow> page = new Page(userWarmValueDetailParam.getPageNum(),userWarmValueDetailParam.getPageSize());
        IPage<UserWarmValueFlow> warmDetailListByUser = userWarmValueFlowMapper.getWarmDetailListByUser(page, userWarmValueDetailParam);
        return warmDetailListByUser.getRecords().stream().map(this::covertWarmDetail).collect(Collectors.toList());
    }

    /**
     * 转换数据详情对象
     * @param userWarmValueFlow 数据类
     * @return 转换对象
     */
    private UserWarmValueDetailDTO covertWarmDetail(UserWarmValueFlow userWarmValueFlow) {
        UserWarmValueDetailDTO userWarmValueDetailDTO = UserWarmValueDetailDTO.builder().build();
        userWarmValueDetailDTO.setCreateTime(userWarmValueFlow.getCreateTime());
        // The display text is the flow row's type description.
        userWarmValueDetailDTO.setDetailStr(userWarmValueFlow.getTypeDesc());
        userWarmValueDetailDTO.setUserId(userWarmValueFlow.getUserId());
        userWarmValueDetailDTO.setWarmValue(userWarmValueFlow.getWarmValue());
        return userWarmValueDetailDTO;
    }

    /**
     * 获取首页升级弹窗
     *
     * @param userId 用户
     * @return 升级信息
     */
    @Override
    public UserWarmValueUpDTO getUserLevelPopData(Long userId) {
        // leftPop removes the entry. With the single entry addUserLevelPop leaves, a popup is
        // served once.
        return redisListAdapter.leftPop(RedisConfig.USER_LEVLE_UP_POP.copy().appendKey(userId), UserWarmValueUpDTO.class);
    }

    /**
     * 根据用户获取弹窗信息
     *
     * @param userId 用户
     * @param type   类型
     * @return 弹窗解释信息
     */
    @Override
    public EquityNotAbleInfo getNotAvailablePopupExplain(Long userId, String type) {
        // Finds the equity by type. Because the list is sorted by minLevel, the first match is the
        // lowest level that unlocks it. If no type matches, null is returned.
        List<LevelEquityDTO> levelEquityList = getLevelEquityList();
        List<LevelEquityDTO> levelEquityDTOS = levelEquityList.stream().filter(levelEquityDTO -> levelEquityDTO.getType().equals(type)).collect(Collectors.toList());
        if (!levelEquityDTOS.isEmpty()) {
            EquityNotAbleInfo equityNotAbleInfo = new EquityNotAbleInfo();
            equityNotAbleInfo.setLevel(levelEquityDTOS.get(0).getMinLevel());
            equityNotAbleInfo.setEquityDesc(levelEquityDTOS.get(0).getTitle());
            return equityNotAbleInfo;
        }
        return null;
    }

    /**
     * 更新一个用户的温暖值信息
     * @param userId 用户id
     */
    @Override
    public void updateUserWarmInfo(Long userId, Integer warmValue) {
        // Passes level 1's min along with the new warm value. The level list must contain a level
        // numbered 1, or get(0) throws.
        List<WarmLevelDTO> warmLevels = getWarmLevelList();
        List<WarmLevelDTO> warmLevel1Info = warmLevels.stream().filter(warmLevelDTO -> warmLevelDTO.getLevel().equals(1)).collect(Collectors.toList());
        userStatisticsService.updateUserWarmInfo(userId, warmValue, warmLevel1Info.get(0).getMin());
    }
}

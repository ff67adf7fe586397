/*
 * Lets a user switch the session between an administrator account and the virtual accounts linked
 * to it, and lets that user list and add such links. Each public method first sets a missing or
 * zero virtualAdminId to the caller's own id. It then calls isManagedBy to require that the caller
 * is that administrator or one of its APP-type links, and returns false or an empty list if not.
 * virtualToLogin then runs login, which updates the target user row, loads the user through
 * UserService, attaches permission codes and warm-level equity, and writes a history row. The list
 * methods page through AdminVirtualMapper, and addVirtualToAdminAccount inserts a new AdminVirtual
 * link.
 */
package com.zennerix.egg.user.account.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zennerix.egg.common.enums.AuthCodeEnum;
import com.zennerix.egg.user.account.VirtualService;
import com.zennerix.egg.user.auth.UserAuthCodeService;
import com.zennerix.egg.user.constant.AuthRedisKey;
import com.zennerix.egg.user.enums.AdminVirtualTypeEnum;
import com.zennerix.egg.user.login.UserService;
import com.zennerix.egg.user.mapper.AdminVirtualMapper;
import com.zennerix.egg.user.mapper.UserMapper;
import com.zennerix.egg.user.mapper.UserVirtualLoginHistoryMapper;
import com.zennerix.egg.user.mapper.VirtualUserMapper;
import com.zennerix.egg.user.mapper.auth.UserAuthCodeMapper;
import com.zennerix.egg.user.model.dto.UserInfoDTO;
import com.zennerix.egg.user.model.dto.UserVirtualAdminDTO;
import com.zennerix.egg.user.model.dto.UserVirtualDTO;
import com.zennerix.egg.user.model.dto.UserVirtualLoginMetaDTO;
import com.zennerix.egg.user.model.dto.warmlevel.UserWarmLevelInfoDTO;
import com.zennerix.egg.user.model.param.UserVirtualAddParam;
import com.zennerix.egg.user.model.param.UserVirtualAdminParam;
import com.zennerix.egg.user.model.param.UserVirtualLoginParam;
import com.zennerix.egg.user.model.param.UserVirtualParam;
import com.zennerix.egg.user.model.vo.AdminVirtual;
import com.zennerix.egg.user.model.vo.User;
import com.zennerix.egg.user.model.vo.UserVirtualLoginHistory;
import com.zennerix.egg.user.model.vo.auth.UserAuthCodeBean;
import com.zennerix.egg.user.properties.UserProperties;
import com.zennerix.egg.user.warmlevel.UserWarmLevelService;
import com.zennerix.newidea.component.bo.Message;
import com.zennerix.newidea.component.enums.PlatformEnum;
import com.zennerix.newidea.component.redis.RedisHashMapAdapter;
import com.zennerix.newidea.component.tools.BitOperatorUtil;
import com.zennerix.newidea.component.tools.StringUtils;
import com.zennerix.newidea.component.uuid.SequenceCreater;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Service
@Slf4j
@AllArgsConstructor
public class VirtualServiceImpl implements VirtualService {

    /**
     * Holds the administrator-to-virtual-account links; every query and insert in this class uses
     * the APP type only.
     */
    private final AdminVirtualMapper adminVirtualMapper;
    private final UserService userService;
    private final UserAuthCodeService userAuthCodeService;
    private final VirtualUserMapper virtualUserMapper;
    private final SequenceCreater sequenceCreater;
    private final UserMapper userMapper;
    private final UserVirtualLoginHistoryMapper userVirtualLoginHistoryMapper;
    /**
     * Used only to seed the USER_AUTH_CODE hash for virtual accounts that have no cached
     * permission code.
     */
    private final RedisHashMapAdapter redisHashMapAdapter;
    private final UserProperties userProperties;
    private final UserAuthCodeMapper userAuthCodeMapper;
    private final UserWarmLevelService userWarmLevelService;

    @Override
    public Message virtualToLogin(UserVirtualLoginParam userVirtualLoginParam) {
        // 如果已经登录了，直接返回提示
        if (Objects.equals(userVirtualLoginParam.getCurrentUserId(), userVirtualLoginParam.getTargetUserId())) {
            // Switching to the account already in use is rejected before any database lookup.
            return Message.build(false, "当前用户已登录");
        }
        // 判断目标登录账号 是马甲号还是自己的账号
        boolean isVirtualUser = true;
        // isVirtualUser is false only when the target equals a virtualAdminId the caller passed
        // in. For example, current 7, admin 5 and target 5 means going back to the administrator's
        // own account. It is computed before the default below, but when virtualAdminId is omitted
        // the target cannot equal the current id (rejected above), so true is still correct.
        if (Objects.equals(userVirtualLoginParam.getTargetUserId(), userVirtualLoginParam.getVirtualAdminId())) {
            // 管理员账号登录了
            isVirtualUser = false;
        }

        // After this line virtualAdminId is never null or zero. With it defaulted to the current
        // id, the target must be an APP link under the current user.
        if (userVirtualLoginParam.getVirtualAdminId() == null || userVirtualLoginParam.getVirtualAdminId() == 0) {
            userVirtualLoginParam.setVirtualAdminId(userVirtualLoginParam.getCurrentUserId());
        }

        // 当前账号必须是该管理员本人或其名下的马甲号
        if (!isManagedBy(userVirtualLoginParam.getCurrentUserId(), userVirtualLoginParam.getVirtualAdminId())) {
            return Message.build(false, "请切换正确的账号");
        }

        // 判断添马甲号管理员是否存在马甲号
        if (!Objects.equals(userVirtualLoginParam.getVirtualAdminId(), userVirtualLoginParam.getTargetUserId())) {
            // 如果targetUserId跟virtualAdminId 不相等 说明当前要登录的是子账户
            // 查询是否包含这个子账户
            Boolean exist = adminVirtualMapper.existInfoByAdminAndType(userVirtualLoginParam.getVirtualAdminId(),
                    AdminVirtualTypeEnum.APP.getType(), userVirtualLoginParam.getTargetUserId());
            // The target must be an APP-type link under the administrator. This failure returns
            // the same text as the wrong-current-account check, so the caller cannot tell which
            // check failed.
            if (!exist) {
                return Message.build(false, "请切换正确的账号");
            }
        }

        // 到了这里，证明当前登录的人是小号，或者进入的是自己的账号
        UserVirtualLoginMetaDTO login = this.login(userVirtualLoginParam, isVirtualUser);

        // 返回虚拟登录结果
        return Message.build(true).addParam("meta", login);
    }

    /**
     * The order is: update the row and cache, then fill in the phone and equity, then build meta,
     * then write the history row. An exception at any earlier step means no history row is
     * written.
     */
    private UserVirtualLoginMetaDTO login(UserVirtualLoginParam userVirtualLoginParam, Boolean isVirtualUser) {
        User user = userMapper.selectByPrimaryKey(userVirtualLoginParam.getTargetUserId());
        // 更新登录信息
        UserInfoDTO dto = this.virtualLogin(userVirtualLoginParam, user, isVirtualUser);
        // 设置token
        dto.setToken(this.generateToken(user.getId(), null));

        // 马甲号使用配置中固定的手机号
        if (isVirtualUser) {
            // Virtual accounts show the phone number from UserProperties instead of their own; the
            // administrator's own account keeps its real phone.
            dto.setPhone(userProperties.getVirtualUserPhone());
        }

        // 从缓存中获取用户的权益信息
        UserWarmLevelInfoDTO userWarmValueInfo = userWarmLevelService.getUserWarmInfoCache(user.getId());
        // Equity comes from the cached warm-level info of the target user, not of the caller.
        dto.setEquityDTO(userWarmValueInfo.getEquityDTO());

        // 把dto转化为元数据
        UserVirtualLoginMetaDTO meta = new UserVirtualLoginMetaDTO(dto);
        // meta carries the resolved virtualAdminId (after the default above), not the raw request
        // value.
        meta.setVirtualAdminId(userVirtualLoginParam.getVirtualAdminId());
        meta.setIsVirtualUser(isVirtualUser);

        // 添加虚拟登录记录
        this.saveVirtualLoginLog(userVirtualLoginParam);

        return meta;
    }

    /**
     * 获取token，当前直接返回传入的token
     *
     * @param userId 用户ID
     * @param token  传入的token
     * @return token
     */
    private String generateToken(Long userId, String token) {
        return token;
    }

    /**
     * 判断用户是否为管理员本人或其名下的马甲号
     *
     * @param userId         用户ID
     * @param virtualAdminId 马甲号管理员ID
     * @return 是否属于该管理员
     */
    private boolean isManagedBy(Long userId, Long virtualAdminId) {
        // An account counts as managing itself without any query.
        if (Objects.equals(userId, virtualAdminId)) {
            return true;
        }
        // Otherwise it looks for an APP-type link with virtualAdminId as the administrator and
        // userId as the virtual account.
        Boolean exist = adminVirtualMapper.existInfoByAdminAndType(virtualAdminId,
                AdminVirtualTypeEnum.APP.getType(), userId);
        // A null result from the mapper counts as not managed.
        return Boolean.TRUE.equals(exist);
    }


    /**
     * 保存登录记录
     *
     * @param virtualLoginParam 登录入参
     */
    @Async
    public void saveVirtualLoginLog(UserVirtualLoginParam virtualLoginParam) {


        // 获取手机型号 -- 操作系统
        String phoneType = null;
        // Only the ANDROID and IOS codes set a name; any other platform leaves both phoneModel and
        // operatingSystem null. The same string is stored in both fields.
        if (PlatformEnum.ANDROID.getCode() == virtualLoginParam.getPlatform()) {
            phoneType = PlatformEnum.ANDROID.name();
        }
        if (PlatformEnum.IOS.getCode() == virtualLoginParam.getPlatform()) {
            phoneType = PlatformEnum.IOS.name();
        }
        UserVirtualLoginHistory loginHistory = new UserVirtualLoginHistory();
        // The id comes from SequenceCreater, the same source used for AdminVirtual ids.
        loginHistory.setId(sequenceCreater.nextLongId());
        loginHistory.setLastLoginIp(virtualLoginParam.getIp());
        // virtualId holds the target even when the target is the administrator's own account.
        loginHistory.setVirtualId(virtualLoginParam.getTargetUserId());
        loginHistory.setVirtualAdminId(virtualLoginParam.getVirtualAdminId());
        loginHistory.setLastLoginTime(new Date());
        loginHistory.setPhoneModel(phoneType);
        loginHistory.setClientVersion(virtualLoginParam.getCurVer());
        loginHistory.setOperatingSystem(phoneType);
        loginHistory.setCreateTime(new Date());
        loginHistory.setUpdateTime(new Date());

        userVirtualLoginHistoryMapper.insertSelective(loginHistory);

    }

    /**
     * The target row's login IP, time and platform are written before loadUserToRedis, which
     * builds the UserInfoDTO that is returned for that id.
     */
    private UserInfoDTO virtualLogin(UserVirtualLoginParam userVirtualLoginParam, User user, Boolean isVirtualUser) {
        // 更新登录信息
        user.setLastLoginIp(userVirtualLoginParam.getIp());
        user.setLastLoginTime(new Date());
        // The numeric platform is stored as text, for example platform 2 becomes "2".
        user.setRegisterClient(userVirtualLoginParam.getPlatform() + "");
        userMapper.updateByPrimaryKeySelective(user);

        if (log.isDebugEnabled()) {
            log.debug("用户[{}]对应的状态：[{}]", user.getId(), user.getState());
        }
        // 加载用户信息到缓存
        UserInfoDTO userInfoDetail = userService.loadUserToRedis(user.getId());
        // Permission data is added to the DTO after it is loaded, so it depends on the
        // isVirtualUser flag rather than on anything stored in the row.
        addAuthInfo(userInfoDetail, isVirtualUser);
        return userInfoDetail;
    }

    /**
     * 加载用户权限相关信息
     */
    private void addAuthInfo(UserInfoDTO userInfo, Boolean isVirtualUser) {

        if (isVirtualUser) {
            // 是普通马甲号，先尝试从redis中获取权限组合码，没有则补上
            String combineCode = redisHashMapAdapter.get(AuthRedisKey.USER_AUTH_CODE, userInfo.getId().toString(), String.class);
            // The code is filled in only when the hash has no entry, so a value that is already
            // cached is never overwritten here.
            if (combineCode == null){
                UserAuthCodeBean userAuthCodeBean = userAuthCodeMapper.selectByPrimaryKey(userInfo.getId());
                String authCombineCode = null;
                // With no database record, the default starts from a single zero Long with only
                // the VIRTUAL_ADMIN_MANAGE bit set. The array is then joined with commas.
                if (userAuthCodeBean == null){
                    // 没有权限记录时，默认赋予马甲号管理权限
                    Long [] authCodeArray =  BitOperatorUtil.setBitToArray(new Long[]{0l}, AuthCodeEnum.VIRTUAL_ADMIN_MANAGE.index,true);

                    authCombineCode = StringUtils.join(authCodeArray, ",");
                }else{
                    // A stored record's combined code is copied into the cache unchanged.
                    authCombineCode = userAuthCodeBean.getAuthCombineCode();
                }

                // This write happens before getAuthCombineCode is called below.
                redisHashMapAdapter.put(AuthRedisKey.USER_AUTH_CODE, userInfo.getId().toString(), authCombineCode);
            }

            // 加载用户的权限组合码
            userInfo.setCombineAuthCode(userAuthCodeService.getAuthCombineCode(userInfo.getId()));

            // 额外加载权限资源信息
            userInfo.setAuthResources(userAuthCodeService.getAuthResources(userInfo.getId()));

        }else{
            // 管理员自己的账号，正常加载权限组合码
            userInfo.setCombineAuthCode(userAuthCodeService.getAuthCombineCode(userInfo.getId()));

            // 额外加载权限资源信息
            userInfo.setAuthResources(userAuthCodeService.getAuthResources(userInfo.getId()));
        }
    }

    /**
     * The result is ordered as follows: on page 1 the administrator's own entry comes first, then
     * the caller's link if it is on this page, then the other links in mapper order. For example,
     * caller 7 under admin 5 with page records [8,7,9] gives [5 false, 7 true, 8 false, 9 false].
     */
    @Override
    public List<UserVirtualAdminDTO> getAdminVirtualList(UserVirtualAdminParam userVirtualAdminParam) {
        // 如果不传 设置自己的ID为virtualAdminId
        if (userVirtualAdminParam.getVirtualAdminId() == null || userVirtualAdminParam.getVirtualAdminId() == 0) {
            userVirtualAdminParam.setVirtualAdminId(userVirtualAdminParam.getUserId());
        }
        if (!isManagedBy(userVirtualAdminParam.getUserId(), userVirtualAdminParam.getVirtualAdminId())) {
            // An unauthorized request gets an empty list, not an error.
            return Collections.emptyList();
        }
        // 获取自己加上自己添加的马甲号
        User user = userService.selectByPrimaryKey(userVirtualAdminParam.getVirtualAdminId());
        // A missing administrator user also gives an empty list.
        if (user == null) {
            return Collections.emptyList();
        }
        UserVirtualAdminDTO userVirtualAdminDTO = new UserVirtualAdminDTO();
        userVirtualAdminDTO.setVirtualHeadImg(user.getHeadImg());
        userVirtualAdminDTO.setVirtualNickName(user.getNickname());
        userVirtualAdminDTO.setVirtualId(user.getId());


        // 添加主账号标识
        if (userVirtualAdminParam.getUserId().equals(userVirtualAdminParam.getVirtualAdminId())) {
            userVirtualAdminDTO.setIsLogin(true);
        } else {
            userVirtualAdminDTO.setIsLogin(false);
        }

        // 结果列表
        List<UserVirtualAdminDTO> adminVirtualList = new ArrayList<>();

        // 如果是第一页，则加上自己
        if (userVirtualAdminParam.getPageNum() != null && userVirtualAdminParam.getPageNum() == 1) {
            adminVirtualList.add(userVirtualAdminDTO);
        }
        // MyBatis-Plus fills the Page; only the records of the requested page are used here, not
        // the total.
        Page<UserVirtualAdminDTO> page = new Page<>(userVirtualAdminParam.getPageNum(), userVirtualAdminParam.getPageSize());
        IPage<UserVirtualAdminDTO> pageResult = adminVirtualMapper.getAdminVirtualList(page, userVirtualAdminParam);
        // 获取这个管理员下的马甲号
        List<UserVirtualAdminDTO> userVirtualList = pageResult.getRecords();

        // 控制 自己 马甲号的显示是否登录

        Iterator<UserVirtualAdminDTO> adminDTOIterator = userVirtualList.iterator();
        while (adminDTOIterator.hasNext()) {
            UserVirtualAdminDTO item = adminDTOIterator.next();
            // The caller's own link is moved to the front. It is removed through the iterator so
            // that addAll below does not add it twice.
            if (userVirtualAdminParam.getUserId().equals(item.getVirtualId())) {
                item.setIsLogin(true);
                // 当前登录的人查到了，先放到前面
                adminVirtualList.add(item);

                // 从原列表移除
                adminDTOIterator.remove();
                continue;
            }

            // Every other link is marked as not logged in.
            item.setIsLogin(false);
        }

        // 追加普通马甲号
        adminVirtualList.addAll(userVirtualList);
        return adminVirtualList;

    }

    /**
     * This uses the same default and access check as the method above, then returns only the
     * records of the requested page, with no entry for the administrator.
     */
    @Override
    public List<UserVirtualDTO> getVirtualList(UserVirtualParam userVirtualParam) {
        // 如果不传 设置自己的ID为virtualAdminId
        if (userVirtualParam.getVirtualAdminId() == null || userVirtualParam.getVirtualAdminId() == 0) {
            userVirtualParam.setVirtualAdminId(userVirtualParam.getUserId());
        }

        if (!isManagedBy(userVirtualParam.getUserId(), userVirtualParam.getVirtualAdminId())) {
            return Collections.emptyList();
        }

        Page<UserVirtualDTO> page = new Page<>(userVirtualParam.getPageNum(), userVirtualParam.getPageSize());
        IPage<UserVirtualDTO> pageResult = adminVirtualMapper.getVirtualList(page, userVirtualParam);
        return pageResult.getRecords();

    }

    /**
     * The checks run in this order: caller is managed, virtual user exists, administrator is
     * cached and its state is not 3. Each failure logs and returns FALSE before anything is
     * written.
     */
    @Override
    public Boolean addVirtualToAdminAccount(UserVirtualAddParam userVirtualAddParam) {

        // 如果不传 设置自己的ID为virtualAdminId
        if (userVirtualAddParam.getVirtualAdminId() == null || userVirtualAddParam.getVirtualAdminId() == 0) {
            userVirtualAddParam.setVirtualAdminId(userVirtualAddParam.getUserId());
        }
        if (!isManagedBy(userVirtualAddParam.getUserId(), userVirtualAddParam.getVirtualAdminId())) {
            log.error("马甲号管理员信息不匹配 id：{}", userVirtualAddParam.getVirtualAdminId());
            return Boolean.FALSE;
        }
        // 查询要添加的马甲号是否存在
        boolean existVirtualUser = virtualUserMapper.existVirtualUser(userVirtualAddParam.getVirtualId());

        if (!existVirtualUser) {
            log.error("马甲号信息不存在 id：{}", userVirtualAddParam.getVirtualId());
            return Boolean.FALSE;
        }
        // 查询马甲号管理员是否存在
        UserInfoDTO userCache = userService.getUserCache(userVirtualAddParam.getVirtualAdminId());

        // A cached administrator whose state equals 3 is rejected the same way as a missing one.
        if (userCache == null || userCache.getState().equals((byte) 3)) {
            log.error("马甲号管理员信息不存在 id：{}", userVirtualAddParam.getVirtualAdminId());
            return Boolean.FALSE;
        }


        // No lookup for an existing link between the same pair is made before this insert.
        AdminVirtual adminVirtual = new AdminVirtual();
        adminVirtual.setAddTime(new Date());
        adminVirtual.setAdminType(AdminVirtualTypeEnum.APP.getType());
        adminVirtual.setAdminUserId(userVirtualAddParam.getVirtualAdminId());
        adminVirtual.setVirtualUserId(userVirtualAddParam.getVirtualId());
        adminVirtual.setId(sequenceCreater.nextLongId());
        // The operator is recorded as the administrator even when a linked virtual account made
        // the request. Both account-name fields take the administrator's cached nickname.
        adminVirtual.setOperateUserId(userVirtualAddParam.getVirtualAdminId());
        adminVirtual.setOperateUserAccount(userCache.getNickname());
        adminVirtual.setAdminUserAccount(userCache.getNickname());


        int result = 0;
        // Insert exceptions are caught and logged with the request JSON. result stays 0, so the
        // method returns FALSE instead of throwing.
        try {
            result = adminVirtualMapper.insertSelective(adminVirtual);
        } catch (Exception e) {
            log.error("管理员添加马甲号失败 请求json：{}", JSON.toJSONString(userVirtualAddParam), e);
        }


        if (result > 0) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}

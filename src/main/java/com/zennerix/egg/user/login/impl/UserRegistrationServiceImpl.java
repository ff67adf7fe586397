/*
 * Registers users under a distributed lock and caches the result in Redis. register rejects a
 * request with no device id; otherwise it stores the device id on basicParam, reuses the user
 * bound to that device or creates a temporary one through addUser, and retries itself when
 * creation is contended. addUser locks a key derived from the login identity and inserts the user
 * via saveUser and setLoginName. For non-temporary users it also saves the auth record and
 * schedules saveRegSourceInfo three seconds later.
 */
package com.zennerix.egg.user.login.impl;

import com.alibaba.fastjson.JSON;
import com.zennerix.egg.user.dto.EquipmentDTO;
import com.zennerix.egg.user.enums.LevelEnum;
import com.zennerix.egg.user.exception.UserRepeatCreateException;
import com.zennerix.egg.user.login.UserAuthService;
import com.zennerix.egg.user.login.UserRegistrationService;
import com.zennerix.egg.user.login.UserService;
import com.zennerix.egg.user.mapper.UserMapper;
import com.zennerix.egg.user.model.dto.UserInfoDTO;
import com.zennerix.egg.user.model.vo.LoginInfo;
import com.zennerix.egg.user.model.vo.LoginMeta;
import com.zennerix.egg.user.model.vo.User;
import com.zennerix.egg.user.support.ExtendedService;
import com.zennerix.newidea.component.emoji.EmojiCodeParser;
import com.zennerix.newidea.component.log.LogMarker;
import com.zennerix.newidea.component.param.BasicParam;
import com.zennerix.newidea.component.redis.DistributedLock;
import com.zennerix.newidea.component.uuid.config.SequenceHolder;
import com.zennerix.newidea.component.vo.ResponseJson;

import java.util.Date;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.retry.RetryException;
import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;
import org.springframework.stereotype.Service;

/**
 * @desc egg-user
 */
@Service
public class UserRegistrationServiceImpl implements UserRegistrationService {

    private static final Logger log = LoggerFactory.getLogger(UserRegistrationServiceImpl.class);

    @Resource
    private UserAuthService userAuthService;
    @Resource
    private UserMapper userMapper;
    @Resource
    private UserService userService;
    @Resource
    private ExtendedService extendedService;
    /**
     * Guards user creation so that concurrent requests with the same lock key cannot insert the
     * same identity twice; a failed lock becomes UserRepeatCreateException.
     */
    @Resource
    private DistributedLock distributedLock;
    @Resource
    private ScheduledThreadPoolExecutor scheduledThreadPoolExecutor;

    /**
     * When addUser reports contention, the RetryException makes Spring Retry re-invoke the whole
     * method after a 300 ms pause, so the next pass repeats the device lookup and can pick up the
     * user created by the lock holder.
     */
    @Override
    @Retryable(value = RetryException.class,
            backoff = @Backoff(300))
    public ResponseJson<LoginMeta> register(LoginInfo loginInfo,
                                            BasicParam basicParam,
                                            String firstOpenType) {
        //设备存在判断
        EquipmentDTO equipmentDTO = null;
        if (equipmentDTO == null || equipmentDTO.getId() == null) {
            return ResponseJson.badReqeuset("无法获取设备号，请重试").build();
        }

        // saveUser later copies this id into the user's equipment field, so it must be set before
        // addUser runs.
        basicParam.setDevcId(Long.valueOf(equipmentDTO.getId()));

        // 设备是否存储用户
        User user = userMapper.findByEquipment(equipmentDTO.getId());

        // Only a device with no stored user gets a new one; state 0 marks it temporary, so it gets
        // no login name, auth record or registration time.
        if (null == user) {
            try {
                //创建临时用户
                user = addUser(loginInfo, basicParam, (byte) 0);
            } catch (UserRepeatCreateException e) {
                log.warn("重复创建用户，进行重试，请求参数：{}", loginInfo);
                throw new RetryException("用户重复创建，重新请求一次");
            }
        }

        user.setSex(user.getSex() == null ? (byte) 0 : user.getSex().byteValue());
        UserInfoDTO dto = userService.putUserToRedis(user);
        return ResponseJson.ok(new LoginMeta(dto));
    }

    @Override
    public User addUser(LoginInfo loginInfo,
                        BasicParam basicParam,
                        Byte userType) throws UserRepeatCreateException {
        log.info("添加新用户信息:[{}]", JSON.toJSONString(loginInfo));

        SequenceHolder.nextStringId();

        String lockResource = buildLockResource(loginInfo);

        // A false result means another request holds the same key; no user is created and the
        // caller receives UserRepeatCreateException.
        if (distributedLock.lock(lockResource)) {
            try {
                User user = saveUser(loginInfo, basicParam, userType);
                // userType is unboxed, so it must not be null; 0 means a temporary user, which
                // skips the auth record and the invite step.
                if(0 != userType.byteValue()){
                    userAuthService.saveAuth(user.getId(), loginInfo);
                    // The source step runs on the shared executor three seconds later, after the
                    // lock is released and the user returned.
                    scheduledThreadPoolExecutor.schedule(() -> saveRegSourceInfo(loginInfo, user, basicParam.getChnl()),
                            3L, TimeUnit.SECONDS);
                }

                log.debug("添加用户成功：[{}]", JSON.toJSONString(user));
                return user;
            } finally {
                // Releasing in finally keeps the key free even when saveUser, setLoginName or
                // saveAuth throws.
                distributedLock.unlock(lockResource);
            }
        } else {
            throw new UserRepeatCreateException();
        }
    }

    /**
     * Maps the login type to the key: 3 uses the login name, 1 the phone, any other type the login
     * name; for example, two phone-type requests with the same phone number share one key and run
     * one at a time.
     */
    private String buildLockResource(LoginInfo loginInfo) {
        if (null == loginInfo || null == loginInfo.getType()) {
            // With no login info or type a fresh sequence id is used, so such calls never contend
            // with each other.
            return String.valueOf(SequenceHolder.nextLongId());
        } else if (3 == loginInfo.getType()) {
            //微信
            return loginInfo.getLoginName();
        } else if (1 == loginInfo.getType()) {
            //手机号
            return loginInfo.getPhone();
        }
        return loginInfo.getLoginName();
    }

    private User saveUser(LoginInfo loginInfo, BasicParam basicParam, Byte userType) {
        User user = new User();
        user.setRegisterClient(String.valueOf(basicParam.getPlatform()));
        user.setAge(0);
        user.setSex(loginInfo.getSex() == null ? (byte) 0 : loginInfo.getSex().byteValue());
        user.setEquipment(String.valueOf(basicParam.getDevcId()));
        user.setPhone(loginInfo.getPhone());
        user.setRegisteredAddress(loginInfo.getRegisteredaddress());
        user.setState(userType);
        // 默认等级为初级用户
        user.setLevel(LevelEnum.INITIAL_USER.getType());
        // 默认不是新用户
        user.setIsNew((byte) 0);
        // 默认是临时用户名
        user.setIsTempNickName((byte) 1);
        // 默认是临时头像
        user.setIsTempHeadImg((byte) 1);
        // 注册ip
        user.setRegIp(loginInfo.getRegIp());
        // 上次登录IP
        user.setLastLoginIp(loginInfo.getLastLoginIp());
        // 新手引导, 默认未开启
        user.setNewbieGuideFlag((byte) 0);
        user.setCreateTime(new Date());

        // 临时用户不设置登录名和注册时间
        if(0 != userType.byteValue()){
            //设置各个平台的登录名
            setLoginName(user, loginInfo);
            user.setRegisterTime(new Date());
        }
        // 开始插入数据
        int count = userService.createUser(user, basicParam);
        if (count > 0) {
            User loginUser = new User();
            loginUser.setId(user.getId());
            user.setToken(loginUser.getToken());
            user.setRefreshtoken(loginUser.getRefreshtoken());
            user.setExpiretime(loginInfo.getExpiretime());
            userMapper.updateByPrimaryKeySelective(loginUser);
        }
        return user;
    }

    /**
     * 根据用户登录ID查找用户的地区信息，然后将这个地方进行设置
     */
    private void changeUserLocation(LoginInfo loginInfo, User user, UserMapper userMapper) {
        if (null != loginInfo.getId()) {
            User originalUser = userMapper.selectByPrimaryKey(loginInfo.getId());
            if (null != originalUser && null != originalUser.getLocationCode() && null != originalUser.getLocationName()) {
                user.setLocationCode(originalUser.getLocationCode());
                user.setLocationName(originalUser.getLocationName());
            }
        }

    }

    /**
     * 根据登录类型，设置用户登录名
     */
    private void setLoginName(User user, LoginInfo loginInfo) {
        // getType is unboxed, so a null type fails here; types 1, 2, 4 and 3 fill the phone, QQ,
        // Weibo and WeChat fields.
        if (1 == loginInfo.getType()) {
            //手机
            user.setPhone(loginInfo.getLoginName());
        } else if (2 == loginInfo.getType()) {
            //QQ
            user.setQq(loginInfo.getLoginName());
        } else if (4 == loginInfo.getType()) {
            //微博
            user.setWeibo(loginInfo.getLoginName());
        } else if (3 == loginInfo.getType()) {
            //微信
            user.setWeixin(loginInfo.getLoginName());
            // On a freshly built user the nickname and head image are null, so a WeChat
            // registration takes the nickname from loginInfo with Softbank emoji replaced and an
            // uploaded copy of loginInfo's head image.
            user.setNickname(user.getNickname() != null ? user.getNickname() : EmojiCodeParser.replaceSoftbankEmoji(loginInfo.getNickname()));
            user.setHeadImg(user.getHeadImg() != null ? user.getHeadImg() : extendedService.uploadHeadImg(loginInfo.getHeadImg(), user.getId()));
        } else {
            // This runs before createUser, so an unknown type aborts the registration with no row
            // inserted, and addUser's finally still releases the lock.
            throw new RuntimeException("参数错误");
        }
    }

    /**
     * Returns at once when no invite code was supplied; otherwise it only logs the invite record
     * under the business marker.
     */
    private void saveRegSourceInfo(LoginInfo loginInfo, User user, String chnl) {
        Long inviteCode = loginInfo.getInviteCode();
        if (null == inviteCode) {
            return;
        }
        log.debug(LogMarker.BIZ, "用户邀请记录,loginInfo:[{}],user:[{}],chnl:[{}]", loginInfo, user, chnl);
    }

}

/*
 * Logs users in and registers or binds accounts. doLogin looks up the auth record by login type
 * and name, runs pre-checks that may auto-register a first-time third-party account or reject a
 * phone login, then calls login to refresh the user row, device history, cache and level data.
 * registerAndBindingPhone checks parameters, existing bindings and an optional SMS code, then
 * createAndBinding either creates a user or copies third-party fields and auth rows onto an
 * existing one. Both public entry points turn UserRepeatCreateException into RetryException, so
 * Spring Retry re-runs the whole method after 300 ms. Steps pass results through Message params
 * ("meta", "return") and write a per-user new-login flag to Redis.
 */
package com.zennerix.egg.user.login.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zennerix.egg.user.auth.UserAuthCodeService;
import com.zennerix.egg.user.constant.RedisConfig;
import com.zennerix.egg.user.dto.EquipmentDTO;
import com.zennerix.egg.user.enums.WarmRuleEnum;
import com.zennerix.egg.user.exception.UserRepeatCreateException;
import com.zennerix.egg.user.integration.SmsIntegrationService;
import com.zennerix.egg.user.invite.InviteProcessService;
import com.zennerix.egg.user.login.LoginService;
import com.zennerix.egg.user.login.UserAuthService;
import com.zennerix.egg.user.login.UserLoginHistoryService;
import com.zennerix.egg.user.login.UserParamCheckService;
import com.zennerix.egg.user.login.UserRegistrationService;
import com.zennerix.egg.user.login.UserService;
import com.zennerix.egg.user.mapper.UserAuthMapper;
import com.zennerix.egg.user.mapper.UserMapper;
import com.zennerix.egg.user.model.dto.UserInfoDTO;
import com.zennerix.egg.user.model.dto.warmlevel.UserWarmLevelInfoDTO;
import com.zennerix.egg.user.model.param.InviteProcessParam;
import com.zennerix.egg.user.model.vo.LoginInfo;
import com.zennerix.egg.user.model.vo.LoginMeta;
import com.zennerix.egg.user.model.vo.User;
import com.zennerix.egg.user.model.vo.UserAuth;
import com.zennerix.egg.user.param.UserWarmActionParam;
import com.zennerix.egg.user.warmlevel.UserWarmLevelService;
import com.zennerix.egg.user.warmlevel.impl.WarmHandlerProxy;
import com.zennerix.newidea.component.bo.Message;
import com.zennerix.newidea.component.param.BasicParam;
import com.zennerix.newidea.component.redis.KeyGenerator;
import com.zennerix.newidea.component.redis.RedisStringAdapter;
import com.zennerix.newidea.component.tools.DateUtils;
import com.zennerix.newidea.component.tools.MD5Util;
import com.zennerix.newidea.component.tools.StringUtils;
import com.zennerix.newidea.component.vo.ResponseJson;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.retry.RetryException;
import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 登录相关的逻辑
 */
@Service("loginService")
@RefreshScope
public class LoginServiceImpl implements LoginService {

    private static final Logger log = LoggerFactory.getLogger(LoginServiceImpl.class);

    private final SmsIntegrationService smsIntegrationService;

    private final UserAuthMapper userAuthMapper;

    private final UserMapper userMapper;

    private final UserService userService;

    /**
     * Used here only by saveNewUserCache to write the per-user new-login flag.
     */
    private final RedisStringAdapter redisStringAdapter;

    private final UserAuthService userAuthService;

    private final UserLoginHistoryService userLoginHistoryService;

    private final UserParamCheckService userParamCheckService;

    private final UserAuthCodeService userAuthCodeService;

    private final InviteProcessService inviteProcessService;

    private final UserWarmLevelService userWarmLevelService;

    /**
     * Receives the LOGIN and REGISTER warm actions recorded after a successful login or
     * registration.
     */
    private final WarmHandlerProxy warmHandlerProxy;

    private final UserRegistrationService userRegistrationService;

    /**
     * A RetryException from a duplicate-user race makes Spring Retry call this method again after
     * a 300 ms backoff, up to its default attempt count since none is set here.
     */
    @Override
    @Retryable(value = RetryException.class, backoff = @Backoff(300))
    public Message doLogin(LoginInfo loginInfo, BasicParam basicParam) {
        // The lookup sits inside the retried method, so a retry reads the auth table again and may
        // find the user created by the competing request, which then takes the normal login path
        // instead of registering again.
        UserAuth userAuth = userAuthMapper.selectByUserAuth(loginInfo.getType(), loginInfo.getLoginName());

        Message message;

        try {
            message = preJudgeBeforeLogin(loginInfo, basicParam, userAuth);
        } catch (UserRepeatCreateException e) {
            log.warn("重复创建用户，进行重试，请求参数：{}", loginInfo);
            throw new RetryException("用户已存在，重新创建");
        }

        if (!message.isSuccess()) {
            return message;
        }

        // Only the third-party registration and 512 branches of preJudgeBeforeLogin set "return";
        // it marks the message as already final, so login, which needs a non-null userAuth, is not
        // run.
        Boolean isReturn = (Boolean) message.getParam("return");

        if (null != isReturn && isReturn) {//为了提前返回，就简化代码
            return message;
        }

        // Reached only with a non-null userAuth: a phone login with no auth row fails earlier, and
        // a third-party login with no auth row returns early.
        LoginMeta meta = login(userAuth, loginInfo, basicParam);
        // 记录登录行为
        if (meta.getUser() != null) {
            // Only this existing-user path records LOGIN here; the registration path records
            // REGISTER and LOGIN inside createAndBinding.
            UserWarmActionParam userWarmActionParam = UserWarmActionParam.builder().userId(meta.getUser().getId()).warmRuleEnum(WarmRuleEnum.LOGIN).build();
            warmHandlerProxy.handle(userWarmActionParam);
        }

        return Message.build(true).addParam("meta", meta);
    }

    /**
     * 登录前置判断
     */
    private Message preJudgeBeforeLogin(LoginInfo loginInfo, BasicParam basicParam, UserAuth userAuth) throws UserRepeatCreateException {
        // With this flag false, a first-time third-party login always registers through
        // registerByWechat, and phone login never calls verifyPwd.
        boolean isPublishState = false;
        // Type 1 is phone login; every other type is handled as third-party authorization, so the
        // else-if below is true whenever it is reached.
        if (1 != loginInfo.getType()) {//不是手机登录,先走授权登录
            //新用户,而且是第三方登陆时,走注册
            if (null == userAuth) {
                if (!isPublishState) {//第三方账号首次登陆,自动注册,返回用户
                    // Both the failure from checkRepeatBind and the success with meta get
                    // "return"; a failure stops doLogin at its success check before the flag is
                    // read.
                    Message meta = registerByWechat(loginInfo, basicParam);
                    return meta.addParam("return", true);
                }
                LoginMeta meta = new LoginMeta();
                meta.setCode(512);
                return Message.build(true).addParam("meta", meta).addParam("return", true);
            }
        } else if (1 == loginInfo.getType()) {
            // Bad parameters are rejected before the auth row is checked, so an invalid request
            // never reports an unregistered phone.
            if (!userParamCheckService.checkParam(loginInfo)) {
                log.info("doLogin failed:" + loginInfo);
                return Message.build(false, "参数错误");
            }
            // Unlike third-party logins, an unknown phone is not registered here.
            if (null == userAuth) {
                return Message.build(false, "手机号码未注册，请前往注册");
            }
            //判断本次是否是密码登陆,手机验证码登陆就注释掉这个判断,打开就是手机密码登陆
            if (isPublishState) {
                if (userParamCheckService.checkVerifyPwd(loginInfo)) {//验证手机登陆密码
                    Message message = userParamCheckService.verifyPwd(loginInfo.getPassword(), userAuth);
                    if (!message.isSuccess()) {
                        return message;
                    }
                }
            }
        }
        return Message.build(true);
    }

    /**
     * 微信登录注册
     */
    private Message registerByWechat(LoginInfo loginInfo, BasicParam basicParam) throws UserRepeatCreateException {

        // Types 3 and 1 look up an existing user by weixin or phone; any other type gives null, so
        // createAndBinding always creates a new user for it.
        User user = getUserByType(loginInfo);

        Message messageByCheckUser = userParamCheckService.checkRepeatBind(user, loginInfo);

        if (!messageByCheckUser.isSuccess()) {
            return messageByCheckUser;
        }

        // A null user leads to a new registration; a user found by weixin gets the new auth
        // bindings and refreshed fields instead.
        LoginMeta meta = createAndBinding(user, loginInfo, basicParam);

        return Message.build(true).addParam("meta", meta);
    }

    /**
     * The device check runs before userLoginHistoryService.save at the end, so the current login's
     * own history record cannot make a new device look known.
     */
    private LoginMeta login(UserAuth userAuth, LoginInfo loginInfo, BasicParam basicParam) {
        //判断当前用户是否是新设备
        Message deviceExistMessage = userLoginHistoryService.isDeviceExist(userAuth.getUserId(), String.valueOf(basicParam.getDevcId()));

        // 获取设备号
        String equipment = deviceExistMessage.getParamMap().get("equipment") == null ? null : deviceExistMessage.getParamMap().get("equipment").toString();

        User user = userMapper.selectByPrimaryKey(userAuth.getUserId());

        //微信登陆时,维护userId和unionId、openId的关联关系
        addWechatLoginInfo(loginInfo, user);

        //更新用户和当前设备的关系，这里实际就是封装出来的设备活跃和登录行为。
        UserInfoDTO dto = activeAndLogin(loginInfo, user, basicParam, equipment);

        // 新设备,存入新用户登陆标志
        if (!deviceExistMessage.isSuccess()) {
            // Only a device with no login history for this user sets the Redis new-user flag and
            // marks the meta as first login.
            saveNewUserCache(userAuth.getUserId());
        }
        // 和权益这边联动，获取到用户等级
        addUserLevelInfo(user, dto);

        //构建返回值
        LoginMeta meta = new LoginMeta(dto, !deviceExistMessage.isSuccess());

        //存储用户历史访问信息
        userLoginHistoryService.save(equipment, basicParam, user.getId(), loginInfo.getRegIp());

        return meta;
    }

    private void addUserLevelInfo(User user, UserInfoDTO userInfoDTO) {
        // Copies the equity data from the user's cached warm-level info into the DTO returned to
        // the client.
        UserWarmLevelInfoDTO userWarmInfoCache = userWarmLevelService.getUserWarmInfoCache(user.getId());
        userInfoDTO.setEquityDTO(userWarmInfoCache.getEquityDTO());
    }

    /**
     * Returns the token argument unchanged and ignores userId, so callers that pass null set the
     * user's token to null.
     */
    private String generateToken(Long userId, String token) {
        return token;
    }

    /**
     * All field changes, including the state change from updateUserActive, are made in memory
     * first and written by one selective update; the user is then reloaded into Redis from the
     * stored row, so the cache reflects this login.
     */
    private UserInfoDTO activeAndLogin(LoginInfo loginInfo, User user, BasicParam basicParam, String equipment) {
        if (log.isDebugEnabled()) {
            log.debug("登录->开始更新用户数据，参数：user:[{}],设备号：[{}]", JSONObject.toJSON(user), equipment);
        }
        //此处需要记一下user的状态，判断是否是一个新用户为了做邀请
        user.setToken(generateToken(user.getId(), null));
        user.setEquipment(equipment);
        user.setLastLoginIp(loginInfo.getLastLoginIp());
        user.setLastLoginTime(new Date());
        // String concatenation turns a null platform into the text "null".
        user.setRegisterClient(basicParam.getPlatform() + "");
        if (log.isDebugEnabled()) {
            log.debug("用户[{}]对应的状态：[{}]", user.getId(), user.getState());
        }

        // A channel id of 0 is only logged; the login carries on.
        if (Objects.equals(user.getChannelId(), 0L)) {
            log.info("用户的注册渠道未定义，用户ID:[{}],原始渠道：[{}]", user.getId(), basicParam.getChnl());
        }

        //更新用户激活状态
        updateUserActive(user, basicParam, equipment, loginInfo.getLastLoginIp());

        userMapper.updateByPrimaryKeySelective(user);

        //把user放入缓存中
        UserInfoDTO userInfoDetail = userService.loadUserToRedis(user.getId());
        //给用户缓存对象里面增加权限信息
        addAuthInfo(userInfoDetail);
        return userInfoDetail;
    }


    /**
     * Moves a user from state 2 to state 1, sets the register time and starts async invite
     * processing. It changes only the in-memory User, so the caller must persist it;
     * activeAndLogin does this with its update right afterwards.
     */
    @Override
    public void updateUserActive(User user, BasicParam basicParam, String equipment, String loginIp) {
        //将设备相关的登陆和邀请存储交给另一条线程异步执行
        //判断其激活状态，未激活时将其状态修改为激活
        if (2 == user.getState()) {
            user.setState((byte) 1);
            user.setRegisterTime(new Date());

            //新用户信息经过持久化后，进行邀请处理
            InviteProcessParam param = new InviteProcessParam();
            param.setInviteUserId(user.getInviteUserId());
            param.setUserId(user.getId());
            param.setBasicParam(basicParam);
            param.setEquipmentNum(equipment);
            param.setLoginIp(loginIp);
            // Invite handling runs only on this transition, so once state 1 is stored, later
            // logins do not trigger it again.
            inviteProcessService.execAsyncActiveInvite(param);
        }
    }


    /**
     * Both the combined auth code and the resource list come from userAuthCodeService for the
     * cached user's id.
     */
    private void addAuthInfo(UserInfoDTO userInfo) {
        // 设置权限
        userInfo.setCombineAuthCode(userAuthCodeService.getAuthCombineCode(userInfo.getId()));
        userInfo.setAuthResources(userAuthCodeService.getAuthResources(userInfo.getId()));
    }

    /**
     * Adds missing auth rows for a WeChat login once both openId and unionId are known; it runs
     * before activeAndLogin, so the weixin value set here is saved by that method's update.
     */
    private void addWechatLoginInfo(LoginInfo loginInfo, User user) {

        if (log.isDebugEnabled()) {
            log.debug("用户登陆传入的参数：[{}]", JSON.toJSONString(loginInfo));
        }
        // 微信登陆时登录名即unionId
        if (3 == loginInfo.getType()) {
            // For type 3 the login name is taken as the unionId, so the check below then depends
            // only on openId being present.
            loginInfo.setUnionId(loginInfo.getLoginName());
        }

        //处理用户union和open的存储。
        if (null != loginInfo.getOpenId() && null != loginInfo.getUnionId()) {
            // The unionId row (type 3) is added only when the user already has auth rows that do
            // not contain it; the openId row (type 6) is checked against the same list.
            List<UserAuth> userAuthList = userAuthMapper.listByUserId(user.getId());
            if (!CollectionUtils.isEmpty(userAuthList)) {
                if (log.isDebugEnabled()) {
                    log.debug("当前用户创建unionId鉴权信息:用户id：[{}], unionId:[{}]", user.getId(), loginInfo.getUnionId());
                }
                //查看user_auth数据库，是否有unionId字段，没有就给插入
                boolean isBindMsg = userAuthList.stream().anyMatch(e -> e.getIdentifier().equals(loginInfo.getUnionId()));
                if (!isBindMsg) {
                    //在用户权限里面增加用户授权信息
                    user.setWeixin(loginInfo.getUnionId());
                    // Setting weixin keeps the user row in step with the new unionId auth row.
                    userAuthService.addUserAuth((byte) 3, user.getId(), loginInfo.getUnionId(), null);
                }
            }
            //查看user_auth数据库，是否有OPENID字段，没有就给插入
            boolean isBindMsg = userAuthList.stream().anyMatch(e -> e.getIdentifier().equals(loginInfo.getOpenId()));
            if (!isBindMsg) {
                log.debug("当前用户创建APP微信授权登陆openId鉴权信息:用户id：[{}], openId:[{}]", user.getId(), loginInfo.getOpenId());
                userAuthService.addUserAuth((byte) 6, user.getId(), loginInfo.getOpenId(), null);
            }
        }
    }

    /**
     * 更新用户的邀请信息
     */
    private void updateUserInviteHistory() {

    }

    /**
     * Retried on RetryException the same way as doLogin, so a duplicate-create race re-runs every
     * check with fresh data.
     */
    @Override
    @Retryable(value = RetryException.class, backoff = @Backoff(300))
    public ResponseJson<LoginMeta> registerAndBindingPhone(LoginInfo loginInfo, Long userId, BasicParam basicParam) {

        if (!userParamCheckService.bindingAndRegisterCheckParam(loginInfo)) {
            return ResponseJson.badReqeuset("参数错误").build();
        }

        // Fails when this type and login name are already bound, using the checker's last message
        // as the error text.
        Message messageByCheckAuth = userAuthService.checkBindExist(loginInfo.getType(), loginInfo.getLoginName());

        if (!messageByCheckAuth.isSuccess()) {
            return ResponseJson.badReqeuset(messageByCheckAuth.getLastMessage()).build();
        }

        User user = getUserByType(loginInfo);

        Message messageByCheckUser = userParamCheckService.checkRepeatBind(user, loginInfo);

        if (!messageByCheckUser.isSuccess()) {
            return ResponseJson.badReqeuset(messageByCheckUser.getLastMessage()).build();
        }

        // An explicit userId replaces the user found by type; an id that matches no row, or a user
        // in state 0, leaves user null, so a new user is created.
        if (null != userId) {
            user = userMapper.selectByPrimaryKey(userId);

            if (null != user && (0 == user.getState())) {
                user = null;
            }
        }

        // The code is checked only for phone registration with a non-blank code; a blank code
        // skips SMS verification.
        if (1 == loginInfo.getType() && StringUtils.isNotBlank(loginInfo.getCode()) && !smsIntegrationService.verifyByType((byte) 2,
                loginInfo.getPhone(), loginInfo.getCode())) {//该情况只适用于调用注册接口
            return ResponseJson.badReqeuset("请输入正确的验证码").build();
        }

        LoginMeta meta;

        try {
            // createAndBinding may throw UserRepeatCreateException from addUser, which becomes
            // RetryException to start a new attempt.
            meta = createAndBinding(user, loginInfo, basicParam);
        } catch (UserRepeatCreateException e) {
            log.warn("重复创建用户，进行重试，请求参数：{}", loginInfo);
            throw new RetryException("用户已存在，重新创建");
        }

        return ResponseJson.ok(meta);
    }

    /**
     * 根据登陆信息,获取用户
     *
     * @param loginInfo
     * @return
     */
    private User getUserByType(LoginInfo loginInfo) {
        // Returns null for any type other than 3 and 1.
        User user = null;
        if (3 == loginInfo.getType()) {
            user = userMapper.findByWeixin(loginInfo.getLoginName());
        } else if (1 == loginInfo.getType()) {
            user = userMapper.findByPhone(loginInfo.getPhone());
        }
        return user;
    }

    /**
     * 创建并且绑定手机，对于微信登录的用户来说，其分享的信息相对没有主用户那么重要，只需要针对当前用户的信息做更新
     * 「本方法可能会抛出用户已存在的异常」，如果在retry之后依然存在，就不需要在处理了。如果根据异常更新，这里会需要大量代码复制
     */
    private LoginMeta createAndBinding(User user, LoginInfo loginInfo, BasicParam basicParam) throws UserRepeatCreateException {
        // Either creates a user (null input) or binds onto an existing one, then computes
        // first-login from device history, adds auth info, saves history, records REGISTER and
        // LOGIN warm actions and caches the user.
        LoginMeta meta = new LoginMeta();
        if (null == user) {
            // May throw UserRepeatCreateException when the user was created concurrently; callers
            // turn this into a retry.
            user = userRegistrationService.addUser(loginInfo, basicParam, (byte) 1);
            generateToken(user.getId(), user.getToken());
        } else {
            //我们授权了，肯定要把授权里面的东西拿过来
            syncThirdPartyInfo(user, loginInfo);
            // changeToken writes the fields set by syncThirdPartyInfo together with its own in one
            // selective update.
            changeToken(user, loginInfo, basicParam);
            //将用户无名字、无手机的信息进行绑定
            addUserAuth(loginInfo, user.getId());
        }
        UserInfoDTO dto = userService.convertUserToDTO(user);

        //接下来判断用户设备是否更新登录表，更新success就是说创建设备成功
        boolean isFirstLogin = false;
        //如果设备ID是数字的话，直接进行处理，在后面直接校验用户的设备历史表有没有这个设备
        //测试环境存在无devcId请求头，原为IMEI：（必填）设备识别码
        String equipment = String.valueOf(basicParam.getDevcId());
        // A device id that is not all digits leaves equipment null, so the history check and the
        // saved history row both use null.
        if (!NumberUtils.isDigits(String.valueOf(basicParam.getDevcId()))) {
            EquipmentDTO equipmentDTO = null;
            equipment = equipmentDTO == null ? null : equipmentDTO.getId();
        }
        //校验equip在用户的成功登录历史表有没有记录，有说明不是第一次登录，没有说明用户第一次用这个设备登录
        Message deviceExistMessage = userLoginHistoryService.isDeviceExistByDeviceId(user.getId(), equipment);
        if (!deviceExistMessage.isSuccess()) {
            //没有进行设备记录，说明是第一次登录
            isFirstLogin = true;
        }
        // A device with no recorded login for this user sets the Redis new-login flag, as in
        // login.
        if (isFirstLogin) {
            //存入新用户登陆标志
            saveNewUserCache(user.getId());
        }
        addAuthInfo(dto);
        meta.setUser(dto);
        meta.setFirstLogin(isFirstLogin);
        userLoginHistoryService.save(equipment, basicParam, user.getId(), loginInfo.getRegIp());
        // Both actions are recorded on every call, including when binding onto an existing user.
        warmHandlerProxy.handle(UserWarmActionParam.builder().userId(user.getId()).warmRuleEnum(WarmRuleEnum.REGISTER).build());
        warmHandlerProxy.handle(UserWarmActionParam.builder().userId(user.getId()).warmRuleEnum(WarmRuleEnum.LOGIN).build());
        // Caches the user after all updates in this method, including any changes made to the user
        // row by changeToken.
        userService.putUserToRedis(user);
        return meta;
    }

    /**
     * 缓存新用户的登陆标志
     *
     * @param id
     */
    private void saveNewUserCache(Long id) {
        // The key is the NEW_USER_LOGIN prefix plus the user id, so each user has one flag that a
        // later first login overwrites.
        KeyGenerator key = RedisConfig.NEW_USER_LOGIN.copy().appendKey(id);
        redisStringAdapter.set(key, true);
        redisStringAdapter.expire(key, DateUtils.getCurSeconds());
    }

    /**
     * 更换token,用户信息每次登陆后都要重新整理一下
     *
     * @param user
     */
    private void changeToken(User user, LoginInfo loginInfo, BasicParam basicParam) {
        // Runs the token, optional sex and last-login time changes, plus anything set before by
        // syncThirdPartyInfo, through a single selective update.
        user.setToken(generateToken(user.getId(), null));

        if (null != loginInfo.getSex()) {
            user.setSex(loginInfo.getSex());
        }
        user.setLastLoginTime(new Date());
        userMapper.updateByPrimaryKeySelective(user);
    }

    /**
     * 第一次登陆处理
     *
     * @param userId
     * @param wechat
     * @param platform
     */
    private void firstLogin(Long userId, String wechat, Integer platform) {
    }

    /**
     * 将手机和登录名信息分别放到user_auth表中,便于绑定和查询
     *
     * @param loginInfo
     */
    private void addUserAuth(LoginInfo loginInfo, Long userId) {
        // One UserAuth is built for the login type: when phone equals the login name it is stored
        // as the identifier with an MD5 credential if a password is given; when they differ the
        // login name is stored without a credential.
        log.info("添加用户权限认证");
        UserAuth auth = new UserAuth();
        auth.setUserId(userId);
        auth.setType(loginInfo.getType());
        if (StringUtils.equals(loginInfo.getPhone(), loginInfo.getLoginName())) {
            auth.setIdentifier(loginInfo.getPhone());
            if (StringUtils.isNotEmpty(loginInfo.getPassword())) {
                auth.setCredential(MD5Util.encode(loginInfo.getPassword()));
            }
            userAuthMapper.insertSelective(auth);
        }
        if (StringUtils.notEquals(loginInfo.getPhone(), loginInfo.getLoginName())) {
            auth.setIdentifier(loginInfo.getLoginName());
            userAuthMapper.insertSelective(auth);
        }
    }

    /**
     * 同步其它来源的用户信息
     *
     * @param user      登录用户信息实体
     * @param loginInfo 登录信息实体
     */
    private void syncThirdPartyInfo(User user, LoginInfo loginInfo) {
        // Copies the login name into the field for its type: 1 phone, 2 qq, 4 weibo, 3 weixin. For
        // type 3 the incoming nickname and head image fill only empty fields, so existing values
        // are kept; nothing is persisted here.
        if (1 == loginInfo.getType()) {
            user.setPhone(loginInfo.getLoginName());
        } else if (2 == loginInfo.getType()) {
            user.setQq(loginInfo.getLoginName());
        } else if (4 == loginInfo.getType()) {
            user.setWeibo(loginInfo.getLoginName());
        } else if (3 == loginInfo.getType()) {
            //微信登陆设置用户头像,昵称
            user.setWeixin(loginInfo.getLoginName());
            if (null != loginInfo.getNickname()) {
                user.setNickname(Objects.isNull(user.getNickname()) ? loginInfo.getNickname() : user.getNickname());
            }
            if (null != loginInfo.getHeadImg()) {
                user.setHeadImg(Objects.isNull(user.getHeadImg()) ? loginInfo.getHeadImg() : user.getHeadImg());
            }
        }
    }

    @Autowired
    public LoginServiceImpl(SmsIntegrationService smsIntegrationService,
                            UserAuthMapper userAuthMapper,
                            UserMapper userMapper,
                            UserService userService,
                            RedisStringAdapter redisStringAdapter,
                            UserAuthService userAuthService,
                            UserLoginHistoryService userLoginHistoryService,
                            UserParamCheckService userParamCheckService,
                            UserAuthCodeService userAuthCodeService,
                            InviteProcessService inviteProcessService,
                            UserWarmLevelService userWarmLevelService,
                            WarmHandlerProxy warmHandlerProxy,
                            UserRegistrationService userRegistrationService) {
        this.smsIntegrationService = smsIntegrationService;
        this.userAuthMapper = userAuthMapper;
        this.userMapper = userMapper;
        this.userService = userService;
        this.redisStringAdapter = redisStringAdapter;
        this.userAuthService = userAuthService;
        this.userLoginHistoryService = userLoginHistoryService;
        this.userParamCheckService = userParamCheckService;
        this.userAuthCodeService = userAuthCodeService;
        this.inviteProcessService = inviteProcessService;
        this.userWarmLevelService = userWarmLevelService;
        this.warmHandlerProxy = warmHandlerProxy;
        this.userRegistrationService = userRegistrationService;
    }

}

/*
 * Serves user data from two sources: Redis, where each user's cached UserInfoDTO sits under a key
 * built from the user ID, and the user mapper, for lookups by phone and location. getBatchUserInfo
 * reuses getUserCache for every ID, so both share the same key format and miss behaviour. It also
 * fills in the default fields for a new applet user and turns a birthday into a decade label such
 * as "90后".
 */
package com.zennerix.egg.user.login.impl;

import com.alibaba.fastjson.JSONObject;
import com.zennerix.egg.user.constant.RedisConfig;
import com.zennerix.egg.user.enums.LevelEnum;
import com.zennerix.egg.user.integration.LocationIntegrationService;
import com.zennerix.egg.user.invite.InviteRecordService;
import com.zennerix.egg.user.invite.UserInviteService;
import com.zennerix.egg.user.invite.bind.BindInviteManager;
import com.zennerix.egg.user.login.UserAuthService;
import com.zennerix.egg.user.login.UserLoginHistoryService;
import com.zennerix.egg.user.login.UserService;
import com.zennerix.egg.user.login.protocal.ProtocalProcesser;
import com.zennerix.egg.user.mapper.UserAuthMapper;
import com.zennerix.egg.user.mapper.UserMapper;
import com.zennerix.egg.user.medal.msg.sender.UserMedalCounterSenderService;
import com.zennerix.egg.user.model.dto.LocationUserInfoDTO;
import com.zennerix.egg.user.model.dto.UserInfoDTO;
import com.zennerix.egg.user.model.dto.WxUserInfo;
import com.zennerix.egg.user.model.param.TempUserParam;
import com.zennerix.egg.user.model.vo.User;
import com.zennerix.egg.user.properties.HomePageConfigProperties;
import com.zennerix.egg.user.properties.UserProperties;
import com.zennerix.egg.user.support.ExtendedService;
import com.zennerix.egg.user.support.impl.RiskRecordServiceImpl;
import com.zennerix.egg.user.warmlevel.impl.WarmHandlerProxy;
import com.zennerix.newidea.component.bo.Message;
import com.zennerix.newidea.component.redis.DistributedLock;
import com.zennerix.newidea.component.redis.KeyGenerator;
import com.zennerix.newidea.component.redis.RedisStringAdapter;
import com.zennerix.newidea.component.tools.StringUtils;
import com.google.common.collect.Lists;

import java.time.LocalDate;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * UserService实体的基本服务接口实现
 */

@Service("userService")
@RefreshScope
public class UserServiceImpl implements UserService {

    private static final Logger log = LoggerFactory.getLogger(UserServiceImpl.class);

    @Resource
    private UserAuthService userAuthService;
    @Resource
    private UserMapper userMapper;
    @Resource
    private UserAuthMapper userAuthMapper;

    @Resource
    private UserProperties userProperties;

    @Resource
    private RedisStringAdapter redisStringAdapter;
    @Resource
    private LocationIntegrationService locationIntegrationService;
    @Resource
    private InviteRecordService inviteRecordService;
    @Resource
    private DistributedLock distributedLock;
    @Resource
    private UserInviteService userInviteService;
    @Resource
    private HomePageConfigProperties homePageConfigProperties;
    @Resource
    private ExtendedService extendedService;
    @Resource
    private RiskRecordServiceImpl riskRecordService;

    @Autowired
    private ProtocalProcesser protocalProcesser;

    @Autowired
    private BindInviteManager bindInviteManager;

    @Autowired
    private UserLoginHistoryService userLoginHistoryService;

    @Autowired
    private WarmHandlerProxy warmHandlerProxy;

    @Autowired
    private UserMedalCounterSenderService userMedalCounterSenderService;

    /**
     * Appends the user ID to a copy of the USER_CACHE_INFO key generator, so each user gets their
     * own entry. getUserCache, and through it getBatchUserInfo, read under this key, so a change
     * here moves every cache lookup.
     */
    private KeyGenerator buildUserCacheKey(Long userId) {
        return RedisConfig.USER_CACHE_INFO.copy().appendKey(userId);
    }

    /**
     * 获取用户缓存信息
     *
     * @param userId 用户id
     * @return 用户缓存信息
     */
    @Override
    public UserInfoDTO getUserCache(Long userId) {
        // 从缓存中获取用户信息
        UserInfoDTO userDTO = redisStringAdapter.get(buildUserCacheKey(userId), UserInfoDTO.class);
        // A cached object whose version field is below 4 is only logged at debug level. It is
        // still returned unchanged, so a v=3 entry reaches the caller as a v=3 object.
        if (null != userDTO && 4 > userDTO.getV() && log.isDebugEnabled()) {
            log.debug("缓存对象是历史版本，加载新的用户缓存，用户ID：{}," + "缓存中的版本:{},当前版本:{}", userId, userDTO.getV(), 4);
        }
        // Null when Redis has nothing under the key. Callers must handle that, as getBatchUserInfo
        // does.
        return userDTO;
    }

    /**
     * 获取行业信息
     *
     * @param user 用户
     * @return java.lang.String
     */
    private String getIndustryInfo(User user) {
        // The four checks build the industry text from company, job title and job category. With
        // company "X" and title "Y", the result is "XY". With both blank and category "Z", it is
        // "Z".
        StringBuilder industryBuilder = new StringBuilder();
        if (StringUtils.isNotBlank(user.getJobTitle()) && StringUtils.isNotBlank(user.getCompany())) {
            industryBuilder.append(user.getCompany()).append(user.getJobTitle());
        }
        if (org.apache.commons.lang3.StringUtils.isBlank(user.getJobTitle()) && org.apache.commons.lang3.StringUtils.isBlank(user.getCompany())
                && StringUtils.isNotBlank(user.getJobCategoryName())) {
            industryBuilder.append(user.getJobCategoryName());
        }
        // A title with a blank company yields only the title, but only when a category is also
        // present. A title with no company and no category appends nothing.
        if (StringUtils.isNotBlank(user.getJobTitle()) && org.apache.commons.lang3.StringUtils.isBlank(user.getCompany())
                && StringUtils.isNotBlank(user.getJobCategoryName())) {
            industryBuilder.append(user.getJobTitle());
        }
        // A company with a blank title yields just the company, whatever the category.
        if (org.apache.commons.lang3.StringUtils.isBlank(user.getJobTitle()) && StringUtils.isNotBlank(user.getCompany())) {
            industryBuilder.append(user.getCompany());
        }
        if (industryBuilder.length() > 0) {
            return industryBuilder.toString();
        }
        // Null, not an empty string, when no branch appended anything, for example when all three
        // fields are blank.
        return null;
    }

    @Override
    public boolean checkUserExistByPhone(String phone) {
        // The phone counts as existing when the mapper returns any row for it.
        return Objects.nonNull(userMapper.findByPhone(phone));
    }





    @Override
    public Message getWxUserInfo(TempUserParam tempUserParam, HttpServletRequest request) {
        Message message = null;
        if (message.isSuccess()) {
            WxUserInfo wxUserInfo = new WxUserInfo();
            wxUserInfo.setUserId((Long) message.getParamMap().get("userId"));
            wxUserInfo.setHeadImg(tempUserParam.getHeadImg());
            wxUserInfo.setUnionId(tempUserParam.getUnionId());
            wxUserInfo.setNickname(tempUserParam.getNickName());
            log.info("创建临时用户成功:[{}]", JSONObject.toJSON(wxUserInfo));
            return Message.build(true).addParam("wxUserInfo", wxUserInfo);
        }
        return message;
    }



    @Override
    public LocationUserInfoDTO getLocationUserInfo(Long userId) {
        // Passed straight to the mapper, with no cache involved.
        return userMapper.getLocationUserInfo(userId);
    }

    @Override
    public Long addWSTAppletUser() {
        User user = saveWSTUser();
        return user.getId();
    }

    /**
     * @description: 构建小程序用户信息
     * @return: com.zennerix.egg.user.model.vo.User
     */
    private User saveWSTUser() {
        // Fixed defaults for a new applet user: age 0, sex 0, state 2, the initial level, the new
        // and newbie-guide flags 0, and the temporary nickname and head-image flags 1.
        User user = new User();
        user.setRegisterClient("5");
        user.setAge(0);
        user.setSex((byte) 0);
        user.setState((byte) 2);
        user.setLevel(LevelEnum.INITIAL_USER.getType());
        user.setIsNew((byte) 0);
        user.setIsTempNickName((byte) 1);
        user.setIsTempHeadImg((byte) 1);
        user.setNewbieGuideFlag((byte) 0);
        int count = 0;
        if (count > 0) {
            User updateUser = new User();
            userMapper.updateByPrimaryKeySelective(updateUser);
        }
        return user;
    }


    /**
     * 批量获取用户缓存信息，缓存中不存在的用户将被忽略
     *
     * @param userIds 用户ID集合
     * @return 用户信息集合
     */
    @Override
    public List<UserInfoDTO> getBatchUserInfo(Collection<Long> userIds) {
        // Starts from an empty list, so null or empty input gives an empty list, never null.
        List<UserInfoDTO> userInfos = Lists.newArrayList();
        if (!CollectionUtils.isEmpty(userIds)) {
            // Makes one Redis read per ID through getUserCache. Users missing from the cache are
            // skipped, so the result can be shorter than the input and follows the collection's
            // iteration order.
            userIds.forEach(userId -> {
                UserInfoDTO userInfoDTO = this.getUserCache(userId);
                if (null != userInfoDTO) {
                    userInfos.add(userInfoDTO);
                }
            });
        }
        return userInfos;
    }

    /**
     * 将生日转化为年代的形式（如90后）
     *
     * @param birthday 生日
     * @return: java.lang.String
     */
    @Override
    public String getGeneration(LocalDate birthday) {
        // A null birthday gives null.
        String generationStr = null;
        if (null != birthday) {
            int year = birthday.getYear();
            // Keeps only the last digit of year/10. For 1995: 199 becomes "9", giving "90后". For
            // 2003: 200 becomes "0", giving "00后". The century is lost, so 1905 and 2005 both give
            // "00后".
            int decade = year / 10;
            String s = String.valueOf(decade);
            generationStr = s.substring(s.length() - 1) + "0后";
        }
        return generationStr;
    }


}

/*
 * Tests the one-key bind login through the login service from start to end, followed by setting a
 * password, logging out and renewing the token, and also the registration log lookup. Each test
 * works with userId from System.nanoTime and, when it needs a second user, userId + 1. Before a
 * login the one-key service is primed with a token and its phone, and the login DTO is read from
 * the "meta" parameter of the returned Message. cleanUp logs the user out and deletes both
 * possible user rows and both possible registration-log rows, whether or not the test created
 * them.
 */
package com.zennerix.egg.user;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import com.zennerix.egg.user.constant.UserLoginTypeEnum;
import com.zennerix.egg.user.info.UserInfoService;
import com.zennerix.egg.user.login.UserLoginService;
import com.zennerix.egg.user.mapper.UserInfoMapper;
import com.zennerix.egg.user.mapper.UserRegisterLogMapper;
import com.zennerix.egg.user.model.dto.login.LoginResultDTO;
import com.zennerix.egg.user.model.entity.UserInfoEntity;
import com.zennerix.egg.user.model.entity.UserRegisterLogEntity;
import com.zennerix.egg.user.model.param.WechatBindMobileOneKeyLoginParam;
import com.zennerix.egg.user.model.param.login.LogoutParam;
import com.zennerix.egg.user.model.param.login.UserSettingsPasswordParam;
import com.zennerix.egg.user.register.UserRegisterService;
import com.zennerix.egg.user.token.TokenService;
import com.zennerix.newidea.component.bo.Message;
import com.zennerix.standin.onekey.OneKeyServiceStandIn;

/** The one-key bind login through the login service and its strategy; the registration log. */
@SpringBootTest(properties = {"dubbo.protocol.port=20991", "dubbo.application.qos-enable=false"})
class UserLoginTest {

    @Autowired
    private UserLoginService userLoginService;

    @Autowired
    private OneKeyServiceStandIn oneKeyService;

    @Autowired
    private UserInfoService userInfoService;

    @Autowired
    private TokenService tokenService;

    @Autowired
    private UserInfoMapper userInfoMapper;

    @Autowired
    private UserRegisterService userRegisterService;

    @Autowired
    private UserRegisterLogMapper userRegisterLogMapper;

    private final Long userId = System.nanoTime();

    // The phone is the decimal text of userId, so it is unique to this test instance just as the
    // id is.
    private final String phone = String.valueOf(userId);

    @AfterEach
    void cleanUp() {
        // The logout runs first so that no refresh token of this user is left behind. The first
        // test shows that renewToken answers null after exitLogin.
        userLoginService.exitLogin(logout(userId));
        userInfoMapper.deleteById(userId);
        userInfoMapper.deleteById(userId + 1);
        userRegisterLogMapper.deleteById(userId);
        userRegisterLogMapper.deleteById(userId + 1);
    }

    @Test
    void oneKeyBindLoginBindsThePhoneAndIssuesTokens() {
        // This user has a union id but no phone, which is the state the bind login fills in.
        insertUser(userId, "union" + userId, null);
        // Links the one-key token to this phone, so a login with that token resolves to it.
        oneKeyService.hold("token" + userId, phone);

        Message message = userLoginService.excLogin(param("token" + userId, "union" + userId), UserLoginTypeEnum.WECHAT_BIND_MOBILE_ONE_KEY_LOGIN);
        assertThat(message.isSuccess()).isTrue();
        // The cast assumes the strategy put a LoginResultDTO under "meta"; any other type would
        // throw ClassCastException here.
        LoginResultDTO result = (LoginResultDTO) message.getParam("meta");
        assertThat(result.getUserId()).isEqualTo(userId);
        // The user row existed before the login, and the result reports firstLogin as false.
        assertThat(result.getFirstLogin()).isFalse();
        assertThat(result.getPhone()).isEqualTo(phone);
        assertThat(result.getAccessToken()).isNotBlank();
        UserInfoEntity user = userInfoService.selectUserById(userId);
        assertThat(user.getPhone()).isEqualTo(phone);
        assertThat(user.getUsername()).isEqualTo(phone);

        UserSettingsPasswordParam password = new UserSettingsPasswordParam();
        password.setUserId(userId);
        password.setPassword("secret");
        assertThat(userLoginService.settingsPassword(password).isSuccess()).isTrue();
        // The password passed to settingsPassword must check true right after it is set.
        assertThat(userInfoService.checkUserPassword(userId, "secret", "secret")).isTrue();

        // logged out, the refresh token no longer renews
        assertThat(tokenService.renewToken(userId)).isNotNull();
        // renewToken is checked before exitLogin to show a token existed, so the null after it can
        // only come from the logout.
        userLoginService.exitLogin(logout(userId));
        assertThat(tokenService.renewToken(userId)).isNull();
    }

    @Test
    void oneKeyBindLoginRefusesAnUnknownTokenAnUnknownUnionIdAndAPhoneOfAnotherUser() {
        insertUser(userId, "union" + userId, null);
        // A second user already owns the phone that the token resolves to, which causes the
        // refusal in the third call below.
        insertUser(userId + 1, null, phone);
        oneKeyService.hold("token" + userId, phone);
        UserLoginTypeEnum type = UserLoginTypeEnum.WECHAT_BIND_MOBILE_ONE_KEY_LOGIN;

        // Each call fails on a different check, in this order: a token that was never held, a
        // union id with no user, and a phone already bound to userId + 1. The asserted texts are
        // the service's own messages.
        assertThat(userLoginService.excLogin(param("unknown" + userId, "union" + userId), type).getLastMessage()).isEqualTo("一键登录绑定失败");
        assertThat(userLoginService.excLogin(param("token" + userId, "other" + userId), type).getLastMessage()).isEqualTo("微信用户未授权");
        assertThat(userLoginService.excLogin(param("token" + userId, "union" + userId), type).getLastMessage()).isEqualTo("当前手机号已经被绑定");
        // The refused bind leaves the user's phone unset.
        assertThat(userInfoService.selectUserById(userId).getPhone()).isNull();
        // The same token and union id do not log in when SMS is given as the login type.
        assertThat(userLoginService.excLogin(param("token" + userId, "union" + userId), UserLoginTypeEnum.SMS).isSuccess()).isFalse();
    }

    @Test
    void registrationLogAnswersTheRowOfThatUserOnly() {
        // With two rows of consecutive ids, the lookup must filter by user id and cannot just
        // return any row.
        for (long id : new long[]{userId, userId + 1}) {
            UserRegisterLogEntity row = new UserRegisterLogEntity();
            row.setId(id);
            row.setUserId(id);
            row.setChannel("channel" + id);
            userRegisterLogMapper.insert(row);
        }
        assertThat(userRegisterService.selectByUserId(userId + 1).getChannel()).isEqualTo("channel" + (userId + 1));
        // An id with no row gives null, not an exception.
        assertThat(userRegisterService.selectByUserId(userId + 2)).isNull();
    }

    // Inserts a user with state 1 through the mapper. Either the union id or the phone may be
    // null, which lets the tests build a user without a phone and a user that has only a phone.
    private void insertUser(Long id, String unionId, String userPhone) {
        UserInfoEntity user = new UserInfoEntity();
        user.setId(id);
        user.setUnionId(unionId);
        user.setPhone(userPhone);
        user.setState(1);
        userInfoMapper.insert(user);
    }

    // The union id is what links the login to the existing user, as the refusal of an unknown
    // union id shows.
    private static WechatBindMobileOneKeyLoginParam param(String token, String unionId) {
        WechatBindMobileOneKeyLoginParam param = new WechatBindMobileOneKeyLoginParam();
        param.setToken(token);
        param.setUnionId(unionId);
        return param;
    }

    // Only the user id is set, because that is the only field the tests give to exitLogin.
    private static LogoutParam logout(Long id) {
        LogoutParam param = new LogoutParam();
        param.setUserId(id);
        return param;
    }
}

/*
 * Integration tests for the user service's WeChat binding, the user-info change event, the data
 * created for a new user and the WeChat head upload, run in a full Spring context with Dubbo on
 * port 20991 and its QoS off. Each test builds its rows around one userId and reaches the services
 * the way callers do. It then checks the results in the mappers, the sixEnjoy services and the
 * events recorded by @RecordApplicationEvents. cleanUp removes those rows after every test.
 */
package com.zennerix.egg.user;

import static org.assertj.core.api.Assertions.assertThat;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.event.ApplicationEvents;
import org.springframework.test.context.event.RecordApplicationEvents;
import org.springframework.util.DigestUtils;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.sun.net.httpserver.HttpServer;
import com.zennerix.egg.user.constant.BaseDistributeKeyConstant;
import com.zennerix.egg.user.info.UserExtendService;
import com.zennerix.egg.user.info.UserInfoCacheService;
import com.zennerix.egg.user.info.UserWechatGrantService;
import com.zennerix.egg.user.info.event.UserInfoChangeEvent;
import com.zennerix.egg.user.mapper.UserAccountMapper;
import com.zennerix.egg.user.mapper.UserGrantWechatAppMapper;
import com.zennerix.egg.user.mapper.UserInfoMapper;
import com.zennerix.egg.user.mapper.UserInformationMapper;
import com.zennerix.egg.user.mapper.UserLocationMapper;
import com.zennerix.egg.user.mapper.UserStatisticsMapper;
import com.zennerix.egg.user.model.bo.UserWechatBindBO;
import com.zennerix.egg.user.model.entity.UserInfoEntity;
import com.zennerix.egg.user.model.entity.UserInformationEntity;
import com.zennerix.egg.user.model.entity.UserLocationEntity;
import com.zennerix.egg.user.model.param.UserBindWxParam;
import com.zennerix.egg.user.properties.CommonProperties;
import com.zennerix.egg.user.properties.UserProperties;
import com.zennerix.newidea.component.bo.Message;
import com.zennerix.newidea.component.oss.config.AliyunOssProperties;
import com.zennerix.newidea.component.redis.DistributedLock;
import com.zennerix.standin.sync.SixEnjoyUserAccountServiceStandIn;
import com.zennerix.standin.sync.SixEnjoyUserFacadeServiceStandIn;
import com.zennerix.standin.sync.SixEnjoyUserWxFacadeServiceStandIn;
import com.zennerix.sync.facade.param.UpdateUserRewardParam;

/** WeChat bind, the user-info change event, new-user data and the WeChat head upload. */
@SpringBootTest(properties = {"dubbo.protocol.port=20991", "dubbo.application.qos-enable=false"})
@RecordApplicationEvents
class UserWechatBindTest {

    @Autowired
    private UserWechatGrantService userWechatGrantService;

    @Autowired
    private UserExtendService userExtendService;

    @Autowired
    private UserInfoCacheService userInfoCacheService;

    @Autowired
    private DistributedLock distributedLock;

    @Autowired
    private UserProperties userProperties;

    @Autowired
    private CommonProperties commonProperties;

    @Autowired
    private AliyunOssProperties aliyunOssProperties;

    @Autowired
    private SixEnjoyUserFacadeServiceStandIn sixEnjoyUser;

    @Autowired
    private SixEnjoyUserAccountServiceStandIn sixEnjoyAccount;

    @Autowired
    private SixEnjoyUserWxFacadeServiceStandIn sixEnjoyWx;

    @Autowired
    private UserInfoMapper userInfoMapper;

    @Autowired
    private UserInformationMapper userInformationMapper;

    @Autowired
    private UserStatisticsMapper userStatisticsMapper;

    @Autowired
    private UserLocationMapper userLocationMapper;

    @Autowired
    private UserAccountMapper userAccountMapper;

    @Autowired
    private UserGrantWechatAppMapper userGrantWechatAppMapper;

    @Autowired
    private ApplicationEvents events;

    // Under JUnit's default per-method lifecycle each test gets a fresh instance, so each test
    // gets its own id; it is the user's primary key, the user_id of every other row, and the base
    // of the "u" unionId and "o" openId.
    private final Long userId = System.nanoTime();

    // Deletes from every table whether or not the test wrote there; a delete that matches nothing
    // is harmless, and the cache is dropped so no stale user outlives the test.
    @AfterEach
    void cleanUp() {
        userInfoMapper.deleteById(userId);
        userInfoCacheService.clearUserCache(userId);
        userInformationMapper.delete(byUser());
        userStatisticsMapper.delete(byUser());
        userLocationMapper.delete(byUser());
        userAccountMapper.delete(byUser());
        userGrantWechatAppMapper.delete(byUser());
    }

    @Test
    void newClientBindRecordsTheGrantUpdatesTheUserSendsTheChangeEventAndRewards() {
        insertUser("old");
        // The register reward counts as given and the WeChat one does not, so 600 is the bind
        // reward still on offer.
        setReward(true, false);
        assertThat(userWechatGrantService.getUserHasBindWx(userId, null).getFoodsNum()).isEqualTo(600);

        // A curVer of 2.0.1 takes the newer path; the 2.0.0 path in the third test ends in
        // sixEnjoyWx instead.
        Message result = userWechatGrantService.userBindWx(bindParam("2.0.1"));

        assertThat(result.isSuccess()).isTrue();
        assertThat(userWechatGrantService.userHasBindWx(userId)).isTrue();
        assertThat(userWechatGrantService.getUserHasBindWx(userId, null).getIsBind()).isTrue();
        assertThat(userWechatGrantService.getUserWxInfoByUserId(userId).getNickName()).isEqualTo("wx");
        assertThat(userWechatGrantService.userInfoUnionIdExist("u" + userId).get().getUserId()).isEqualTo(userId);
        UserInfoEntity user = userInfoMapper.selectById(userId);
        assertThat(user.getNickname()).isEqualTo("wx");
        // bindParam sets no head image, so the user is expected to end with the configured default
        // head.
        assertThat(user.getHeadImg()).isEqualTo(userProperties.getDefaultHeadImageUrl());
        assertThat(events.stream(UserInfoChangeEvent.class)).extracting(UserInfoChangeEvent::getUserId).contains(userId);
        // registered before, so only the bind reward; both rewards are now marked as given
        assertThat(sixEnjoyAccount.getFoodsNum(userId)).isEqualTo(600);
        assertThat(sixEnjoyUser.getUserRewardInfo(userId, null, null).getWxReward()).isTrue();
        // The newer path leaves no WeChat info in sixEnjoyWx.
        assertThat(sixEnjoyWx.getWxInfo(userId)).isNull();
    }

    @Test
    void bindIsRefusedOnARepeatClickAndForABoundAccountOrWechat() {
        // The same key the service locks for this user; holding it here makes the bind look like a
        // repeat click, which returns null rather than a failed Message.
        String lock = BaseDistributeKeyConstant.USER_BIND_WX_LOCK_KEY.copy().appendKey(userId).gen();
        assertThat(distributedLock.lock(lock)).isTrue();
        try {
            assertThat(userWechatGrantService.userBindWx(bindParam("2.0.1"))).isNull();
        } finally {
            // Unlocking in finally keeps the later binds in this test from being refused as
            // repeats.
            distributedLock.unlock(lock);
        }
        // The refused call wrote no binding.
        assertThat(userWechatGrantService.userHasBindWx(userId)).isFalse();

        // A grant with only a unionId and no userId, as for a WeChat seen before its user exists.
        UserWechatBindBO grant = new UserWechatBindBO();
        grant.setUnionId("u" + userId);
        userWechatGrantService.grantBindWxRecord(grant);
        assertThat(userWechatGrantService.userBindWx(bindParam("2.0.1")).getLastMessage()).contains("已绑定");
        // a grant recorded before the user existed is joined to the user afterwards
        assertThat(userWechatGrantService.updateWechatGrantBindUserId(userId, "u" + userId)).isEqualTo(1);
        // Once the grant carries the userId, the refusal changes to the account's own bound
        // message.
        assertThat(userWechatGrantService.userBindWx(bindParam("2.0.1")).getLastMessage()).contains("已经绑定过微信");
    }

    @Test
    void olderClientsBindThroughSixEnjoyAndTheHandlerRewardsAsTheSettingsSay() {
        insertUser("old");
        // Neither reward given yet, so the handler below owes both.
        setReward(false, false);
        userWechatGrantService.userBindWx(bindParam("2.0.0"));
        assertThat(sixEnjoyWx.getWxInfo(userId).getUnionId()).isEqualTo("u" + userId);
        // The 2.0.0 bind stores the WeChat info but pays no food.
        assertThat(sixEnjoyAccount.getFoodsNum(userId)).isZero();

        // not registered before: register and bind rewards together, once
        userWechatGrantService.userBindWxHandler(bindParam("2.0.1"));
        userWechatGrantService.userBindWxHandler(bindParam("2.0.1"));
        // 600 is the bind reward from the first test, so the register reward is the other 300;
        // paying both again on the second call would give 1800.
        assertThat(sixEnjoyAccount.getFoodsNum(userId)).isEqualTo(900);
        // a user unknown to Six Enjoy gets nothing
        UserBindWxParam unknown = bindParam("2.0.1");
        // No reward record was set up for this id, so sixEnjoyUser does not know it.
        unknown.setUserId(userId + 1);
        unknown.setPhone("13800000000");
        userWechatGrantService.userBindWxHandler(unknown);
        assertThat(sixEnjoyAccount.getFoodsNum(userId + 1)).isZero();
    }

    @Test
    void newUserDataIsCreatedWithTheDefaultLocationAndCompletenessFollowsTheProfile() {
        UserInfoEntity user = insertUser("new");
        user.setHeadImg("http://head");
        userInfoMapper.updateById(user);
        // The extension rows are written on the async executor, hence the waits below.
        userExtendService.initUserExtendData(user);

        // Waits for the information row to exist, since completeState() is null until then.
        await(() -> completeState() != null);
        assertThat(completeState()).isEqualTo(3L); // head image and nickname
        UserLocationEntity location = userLocationMapper.selectOne(byUser());
        assertThat(location.getLocationCode()).isEqualTo(userProperties.getDefaultLocationCode());
        assertThat(location.getLocationName()).isEqualTo("日照");
        assertThat(location.getLocationType()).isZero();
        // Exactly one statistics row and one account row, not one per call.
        assertThat(userStatisticsMapper.selectCount(byUser())).isEqualTo(1);
        assertThat(userAccountMapper.selectCount(byUser())).isEqualTo(1);

        // Adding a sex should raise the completeness state from 3 to 7; await fails the test if it
        // never does.
        user.setSex((byte) 1);
        userInfoMapper.updateById(user);
        userExtendService.initComplete(userId);
        await(() -> completeState() == 7L);
    }

    @Test
    void wechatHeadIsStoredAndAFailedOrEmptyHeadGivesTheDefault() throws Exception {
        // The bytes carry the userId, so the file read back and its MD5 belong to this run.
        byte[] head = ("head of " + userId).getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the OS choose a free port, read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/head/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/head/0");
            // Only /head/0 answers 200 with the body; any other path gets 404, and -1 sends no
            // body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? head.length : -1);
            if (found) {
                exchange.getResponseBody().write(head);
            }
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/head/";
        String defaultHead = userProperties.getDefaultHeadImageUrl();
        try {
            // the 132 px size is asked for at full size (0)
            String url = userExtendService.uploadWechatImage(base + "132", userId);
            String path = "egg/avatar/" + new java.text.SimpleDateFormat("yyyyMMdd").format(new Date()) + userId % 100
                    + "/" + Long.toHexString(userId) + ".jpeg";
            assertThat(url).isEqualTo(aliyunOssProperties.getCdnUrl() + "/" + path + "?x-oss-process=style/head");
            // The uploaded file sits under the OSS local dir at the same path, byte for byte;
            // deleting it leaves nothing behind.
            assertThat(Files.readAllBytes(Paths.get(aliyunOssProperties.getLocalDir(), path))).isEqualTo(head);
            Files.delete(Paths.get(aliyunOssProperties.getLocalDir(), path));

            // A 404 download falls back to the default head, as does an empty URL below.
            assertThat(userExtendService.uploadWechatImage(base + "missing", userId)).isEqualTo(defaultHead);
            assertThat(userExtendService.uploadWechatImage("", userId)).isEqualTo(defaultHead);
            String md5 = DigestUtils.md5DigestAsHex(head);
            // Listing this MD5 as an empty head makes a good download count as empty; it is
            // removed in finally because commonProperties is the context's shared bean.
            commonProperties.getEmptyHeadImgFileMd5().add(md5);
            try {
                assertThat(userExtendService.uploadWechatImage(base + "0", userId)).isEqualTo(defaultHead);
            } finally {
                commonProperties.getEmptyHeadImgFileMd5().remove(md5);
            }
        } finally {
            // Stopping with no delay frees the port at once.
            server.stop(0);
        }
    }

    /** waits up to 5 s for work done on the async executor */
    static void await(BooleanSupplier done) {
        // 50 tries of 100 ms give the 5 s, ending early once done.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // Restores the interrupt flag rather than dropping it.
                Thread.currentThread().interrupt();
            }
        }
        // Checks once more after the last sleep, so a condition met only at the end still passes.
        assertThat(done.getAsBoolean()).isTrue();
    }

    // Generic so the one user_id condition serves every mapper's entity type.
    private <T> QueryWrapper<T> byUser() {
        return new QueryWrapper<T>().eq("user_id", userId);
    }

    // Null while the information row does not exist yet, which await relies on.
    private Long completeState() {
        UserInformationEntity information = userInformationMapper.selectOne(
                byUser());
        return information == null ? null : information.getInfoCompleteState();
    }

    // Inserts with the test's own id so every later lookup and cleanUp finds it.
    private UserInfoEntity insertUser(String nickname) {
        UserInfoEntity user = new UserInfoEntity();
        user.setId(userId);
        user.setNickname(nickname);
        user.setState(1);
        userInfoMapper.insert(user);
        return user;
    }

    // Records in sixEnjoyUser which rewards count as already given to the user.
    private void setReward(boolean registerReward, boolean wxReward) {
        UpdateUserRewardParam reward = new UpdateUserRewardParam();
        reward.setUserId(userId);
        reward.setRegisterReward(registerReward);
        reward.setWxReward(wxReward);
        sixEnjoyUser.updateUserReward(reward);
    }

    // unionId and openId derive from userId so each test's WeChat identity is unique; no head
    // image is set.
    private UserBindWxParam bindParam(String curVer) {
        UserBindWxParam param = new UserBindWxParam();
        param.setUserId(userId);
        param.setUnionId("u" + userId);
        param.setOpenId("o" + userId);
        param.setNickName("wx");
        param.setSex((byte) 1);
        param.setCurVer(curVer);
        return param;
    }
}

/*
 * Turns a remote avatar URL into an OSS-hosted image and creates the per-user rows a new account
 * needs. Avatar upload checks the URL, downloads it with short timeouts, and checks its MD5
 * against configured empty-image digests. It falls back to the configured default image URL on any
 * rejection or IOException. Initialisation inserts information, statistics, location and account
 * rows keyed by the user id, then computes a profile completion state. initComplete recomputes
 * that same state later from stored data, and both paths write it through the shared private
 * doInitComplete.
 */
package com.zennerix.egg.user.info.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.zennerix.component.bus.config.ComponentEventBus;
import com.zennerix.egg.user.attribute.UserPersonalInfoService;
import com.zennerix.egg.user.constant.UserLocationTypeEnum;
import com.zennerix.egg.user.dto.LocationDTO;
import com.zennerix.egg.user.info.UserExtendService;
import com.zennerix.egg.user.info.UserInfoService;
import com.zennerix.egg.user.info.UserInformationService;
import com.zennerix.egg.user.integration.LocationIntegrationService;
import com.zennerix.egg.user.location.UserLocationService;
import com.zennerix.egg.user.location.event.UserLocationChangeEvent;
import com.zennerix.egg.user.mapper.UserAccountMapper;
import com.zennerix.egg.user.mapper.UserInformationMapper;
import com.zennerix.egg.user.mapper.UserLocationMapper;
import com.zennerix.egg.user.mapper.UserStatisticsMapper;
import com.zennerix.egg.user.model.entity.UserAccountEntity;
import com.zennerix.egg.user.model.entity.UserInfoEntity;
import com.zennerix.egg.user.model.entity.UserInformationEntity;
import com.zennerix.egg.user.model.entity.UserLocationEntity;
import com.zennerix.egg.user.model.entity.UserStatisticsEntity;
import com.zennerix.egg.user.properties.CommonProperties;
import com.zennerix.egg.user.properties.UserProperties;
import com.zennerix.egg.user.utils.FileMd5Util;
import com.zennerix.newidea.component.oss.config.AliyunOssProperties;
import com.zennerix.newidea.component.oss.service.AliyunOSSService;
import com.zennerix.newidea.component.tools.DateUtils;
import com.zennerix.newidea.component.tools.StringUtils;
import com.zennerix.newidea.component.uuid.SequenceCreater;
import com.zennerix.newidea.component.uuid.config.SequenceHolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

/**
 * 用户延伸服务
 */
@Service
public class UserExtendServiceImpl implements UserExtendService {

    private static final Logger log = LoggerFactory.getLogger(UserExtendServiceImpl.class);

    /**
     * All collaborators are set once by the constructor and never reassigned.
     */
    private AliyunOSSService aliyunOSSService;
    private UserProperties userProperties;
    private CommonProperties commonProperties;
    private AliyunOssProperties aliyunOssProperties;
    private SequenceCreater sequenceCreater;
    private UserInformationMapper userInformationMapper;
    private UserStatisticsMapper userStatisticsMapper;
    private UserLocationMapper userLocationMapper;
    private UserAccountMapper userAccountMapper;
    private LocationIntegrationService locationIntegrationService;
    private UserPersonalInfoService userPersonalInfoService;
    private UserInformationService userInformationService;
    private UserLocationService userLocationService;
    private UserInfoService userInfoService;

    /**
     * 上传微信头像
     *
     * @param headImg
     * @param userId
     * @return java.lang.String
     */
    @Override
    public String uploadWechatImage(String headImg, Long userId) {
        // A blank URL never triggers a download; the configured default image is returned instead.
        if (StringUtils.isBlank(headImg)) {
            return userProperties.getDefaultHeadImageUrl();
        }
        // A URL already under the CDN prefix is returned unchanged, so an image uploaded earlier
        // is not fetched and stored again.
        if (headImg.startsWith(aliyunOssProperties.getCdnUrl())) {
            return headImg;
        }
        // Only http and https URLs are downloaded; any other scheme gets the default image.
        if (!StringUtils.startsWithAny(headImg, "http://", "https://")) {
            return userProperties.getDefaultHeadImageUrl();
        }
        try {
            // The suffix rewrite is purely textual: "…/132" becomes "…/0", and a URL ending in
            // "96", "64" or "46" loses those two characters for "0", so "…/46" becomes "…/0". The
            // three-character case is tested first.
            if (StringUtils.endsWith(headImg, "132")) {
                headImg = headImg.substring(0, headImg.length() - 3) + "0";
            } else if (StringUtils.endsWith(headImg, "96") || StringUtils.endsWith(headImg, "64") || StringUtils.endsWith(headImg, "46")) {
                headImg = headImg.substring(0, headImg.length() - 2) + "0";
            }
            URL url = new URL(headImg);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Connect and read each time out after 3000 ms; a timeout is an IOException and so
            // ends in the default-image fallback.
            conn.setConnectTimeout(3 * 1000);
            conn.setReadTimeout(3 * 1000);
            InputStream inputStream = null;
            // Only a 200 response is read; any other status is logged with the user id and URL,
            // and the default image is returned.
            if (conn.getResponseCode() == HttpStatus.OK.value()) {
                inputStream = conn.getInputStream();
                //判断是否是空头像
                //读取图片字节数组
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int n = 0;
                try {
                    // Reads until read returns -1, copying each chunk of up to 1024 bytes into
                    // memory so the whole image is available for hashing.
                    while ((n = inputStream.read(buf)) >= 0) {
                        baos.write(buf, 0, n);
                    }
                } finally {
                    // The stream is closed and the connection dropped even when reading fails, and
                    // that failure then reaches the outer IOException handler.
                    inputStream.close();
                    conn.disconnect();
                }
                byte[] content = baos.toByteArray();
                // The MD5 of the full download is looked up in the configured set of empty-avatar
                // digests; on a match nothing is uploaded and the default image is returned.
                String md5 = FileMd5Util.getMd5(content);
                if (commonProperties.getEmptyHeadImgFileMd5().contains(md5)) {
                    return userProperties.getDefaultHeadImageUrl();
                }
                // The network stream is already consumed and closed, so the bytes are wrapped
                // again for the upload.
                inputStream = new ByteArrayInputStream(content);
                // For a ByteArrayInputStream, available() equals the remaining byte count, so this
                // logs the image size.
                log.debug("根据url获得图片的流状态：{}", inputStream.available());
            } else {
                log.error("微信授权下载头像失败，使用默认头像，用户id:[{}],用户头像:[{}],状态:[{}]", userId, headImg, conn.getResponseCode());
                return userProperties.getDefaultHeadImageUrl();
            }

            // With no user id, a fresh sequence id is used only to name the file, so the stored
            // path is not tied to any user.
            if (userId == null) {
                userId = SequenceHolder.nextLongId();
            }
            // Worked example: userId 12345 gives bucket 45 and hex name 3039, so the path is
            // "egg/avatar/" plus the formatted date, then "45/3039.jpeg".
            int hashCode = (int)(userId % 100L);
            String path = "egg/";
            String datePath = DateUtils.PATTERN_NO_DELIMITER_FORMAT.get().format(new Date());
            path += "avatar/"+ datePath + hashCode + "/" + Long.toHexString(userId) + ".jpeg";
            // The URL returned by the OSS upload gets an OSS image-processing style parameter
            // named "head" appended.
            return aliyunOSSService.upload(inputStream, path) + "?x-oss-process=style/head";
        } catch (IOException e) {
            // MalformedURLException and timeouts land here too; the default image URL is then
            // returned by the final line.
            log.error("微信授权上传头像出错，使用默认头像，用户id:[{}],用户头像:[{}],错误:[{}]", userId, headImg, e.getMessage());
            headImg = userProperties.getDefaultHeadImageUrl();
        }
        return headImg;
    }

    /**
     * 初始化用户信息
     *
     * @param newUser
     */
    @Override
    @Async
    public void initUserExtendData(UserInfoEntity newUser) {
        // 用户资料表
        UserInformationEntity newUserInformation = new UserInformationEntity();
        // Each of the four rows gets its own sequence id and the new user's id as userId, so
        // newUser must already carry its id.
        newUserInformation.setId(sequenceCreater.nextLongId());
        newUserInformation.setUserId(newUser.getId());
        userInformationMapper.insert(newUserInformation);


        // 用户等级,探圈等级,暖心值对象
        UserStatisticsEntity newUserStatisticsEntity = new UserStatisticsEntity();
        newUserStatisticsEntity.setId(sequenceCreater.nextLongId());
        newUserStatisticsEntity.setUserId(newUser.getId());
        userStatisticsMapper.insert(newUserStatisticsEntity);

        // 用户定位信息
        UserLocationEntity newUserLocationEntity = new UserLocationEntity();
        newUserLocationEntity.setId(sequenceCreater.nextLongId());
        newUserLocationEntity.setUserId(newUser.getId());

        // 默认位置信息
        LocationDTO defaultLocationDTO = locationIntegrationService.getLocationByGeocode(userProperties.getDefaultLocationCode());
        // If the default geocode lookup returns null, the location row is still inserted but holds
        // only its id and userId, and no change event is published.
        if (defaultLocationDTO != null) {
            newUserLocationEntity.setLocationCode(userProperties.getDefaultLocationCode());
            newUserLocationEntity.setLocationName(defaultLocationDTO.getName());
            newUserLocationEntity.setLocationType(UserLocationTypeEnum.DEFAULT.getCode());

            // 发布位置改变事件
            ComponentEventBus.publishEvent(
                    UserLocationChangeEvent.builder()
                            .areaCode(userProperties.getDefaultLocationCode())
                            .areaName(defaultLocationDTO.getName())
                            .userId(newUser.getId())
                            .locationType(UserLocationTypeEnum.DEFAULT)
                            .build());
        }
        // The location change event is published before this insert runs.
        userLocationMapper.insert(newUserLocationEntity);

        // 用户账户信息
        UserAccountEntity newUserAccountEntity = new UserAccountEntity();
        // The account row is inserted last. The completion step then reuses the in-memory
        // information and location entities instead of reading them back.
        newUserAccountEntity.setId(sequenceCreater.nextLongId());
        newUserAccountEntity.setUserId(newUser.getId());
        userAccountMapper.insert(newUserAccountEntity);

        // 计算初始化完成状态
        doInitComplete(newUser, newUserInformation, newUserLocationEntity);
    }

    /**
     * 初始化完成逻辑
     *
     * @param userId
     */
    @Override
    @Async
    public void initComplete(Long userId) {
        // All three records are reloaded through their services, so the recomputed state reflects
        // what is currently stored. They are passed on without null checks.
        UserInfoEntity userInfoEntity = userInfoService.selectUserById(userId);
        UserInformationEntity userInformationEntity = userInformationService.getUserInformationByUserId(userId);
        UserLocationEntity userLocationEntity = userLocationService.getUserLocationByUserId(userId);
        doInitComplete(userInfoEntity, userInformationEntity, userLocationEntity);
    }

    /**
     * userInfo must be non-null, because its id both feeds the log and keys the update.
     */
    private void doInitComplete(UserInfoEntity userInfo, UserInformationEntity userInformation, UserLocationEntity userLocation) {
        // 计算资料完成状态
        Long initUserInfoCompleteStatus = userPersonalInfoService.initUserInfoCompleteStatus(userInfo, userInformation, userLocation);

        // The guard skips the debug call entirely when debug logging is off.
        if (log.isDebugEnabled()) {
            log.debug("用户id:{}, 初始化资料完成度: {}", userInfo.getId(), initUserInfoCompleteStatus);
        }

        // 设置资料状态
        UserInformationEntity updateUserInformation = new UserInformationEntity();
        updateUserInformation.setInfoCompleteState(initUserInfoCompleteStatus);
        // The update is keyed by userId rather than the row id, so it touches zero rows if no
        // information row exists yet. Only the completion state is set on the update entity.
        LambdaQueryWrapper<UserInformationEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(UserInformationEntity::getUserId, userInfo.getId());
        userInformationMapper.update(updateUserInformation, queryWrapper);
    }

    /**
     * Spring injects every collaborator through this single constructor.
     */
    public UserExtendServiceImpl(AliyunOSSService aliyunOSSService, UserProperties userProperties, CommonProperties commonProperties, AliyunOssProperties aliyunOssProperties, SequenceCreater sequenceCreater, UserInformationMapper userInformationMapper, UserStatisticsMapper userStatisticsMapper, UserLocationMapper userLocationMapper, UserAccountMapper userAccountMapper, LocationIntegrationService locationIntegrationService, UserPersonalInfoService userPersonalInfoService, UserInformationService userInformationService, UserLocationService userLocationService, UserInfoService userInfoService) {
        this.aliyunOSSService = aliyunOSSService;
        this.userProperties = userProperties;
        this.commonProperties = commonProperties;
        this.aliyunOssProperties = aliyunOssProperties;
        this.sequenceCreater = sequenceCreater;
        this.userInformationMapper = userInformationMapper;
        this.userStatisticsMapper = userStatisticsMapper;
        this.userLocationMapper = userLocationMapper;
        this.userAccountMapper = userAccountMapper;
        this.locationIntegrationService = locationIntegrationService;
        this.userPersonalInfoService = userPersonalInfoService;
        this.userInformationService = userInformationService;
        this.userLocationService = userLocationService;
        this.userInfoService = userInfoService;
    }
}

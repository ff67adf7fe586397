/*
 * Serves one page of local-user recommendations. listRecommendUser puts the requesting user's
 * profile and location under "user" and the configured weights under "weight" in the context. It
 * then hands the context to the handler chosen by the recommendation category. Afterwards it
 * records the page's user ids in a Redis set whose key WeightDataPreloadNativeBarrel derives from
 * the same context. The context is both input and output: the handler fills its result, and
 * saveExposure reads that result after handle returns.
 */
package com.zennerix.egg.user.service.impl;

import com.alibaba.fastjson.JSON;
import com.zennerix.egg.user.enums.RecommendCategoryEnum;
import com.zennerix.egg.user.info.UserInfoCacheService;
import com.zennerix.egg.user.location.UserLocationService;
import com.zennerix.egg.user.model.bo.UserCacheInfoBO;
import com.zennerix.egg.user.model.dto.UserInfoDTO;
import com.zennerix.egg.user.model.entity.UserLocationEntity;
import com.zennerix.egg.user.param.NativeRecommendContext;
import com.zennerix.egg.user.param.WeightParam;
import com.zennerix.egg.user.properties.RecommendProperties;
import com.zennerix.egg.user.service.NativeRecommendService;
import com.zennerix.egg.user.service.barrels.weight.WeightDataPreloadNativeBarrel;
import com.zennerix.egg.user.service.handler.WeightAlternateBarrelHandler;
import com.zennerix.egg.user.service.handler.WeightDefaultBarrelHandler;
import com.zennerix.egg.user.service.handler.WeightPreferredBarrelHandler;
import com.zennerix.egg.user.service.intefaces.BarrelHandler;
import com.zennerix.newidea.component.redis.KeyGenerator;
import com.zennerix.newidea.component.redis.RedisSetAdapter;

import java.util.Map;
import java.util.Objects;

import org.springframework.stereotype.Service;

/**
 * <p>本地人推荐: puts the user and the weights in the context, runs the handler of its category and keeps the
 * page's users as shown</p>
 */
@Service
public class NativeRecommendServiceImpl implements NativeRecommendService {

    /**
     * Source of nickname, head image and sex; a missing entry leaves those fields null.
     */
    private final UserInfoCacheService userInfoCacheService;

    private final UserLocationService userLocationService;

    private final RecommendProperties recommendProperties;

    /**
     * One handler per category; getHandler chooses among these three.
     */
    private final WeightPreferredBarrelHandler weightPreferredBarrelHandler;

    private final WeightDefaultBarrelHandler weightDefaultBarrelHandler;

    private final WeightAlternateBarrelHandler weightAlternateBarrelHandler;

    /**
     * Holds the exposure sets that saveExposure writes.
     */
    private final RedisSetAdapter redisSetAdapter;

    public NativeRecommendServiceImpl(UserInfoCacheService userInfoCacheService, UserLocationService userLocationService,
                                      RecommendProperties recommendProperties,
                                      WeightPreferredBarrelHandler weightPreferredBarrelHandler,
                                      WeightDefaultBarrelHandler weightDefaultBarrelHandler,
                                      WeightAlternateBarrelHandler weightAlternateBarrelHandler,
                                      RedisSetAdapter redisSetAdapter) {
        this.userInfoCacheService = userInfoCacheService;
        this.userLocationService = userLocationService;
        this.recommendProperties = recommendProperties;
        this.weightPreferredBarrelHandler = weightPreferredBarrelHandler;
        this.weightDefaultBarrelHandler = weightDefaultBarrelHandler;
        this.weightAlternateBarrelHandler = weightAlternateBarrelHandler;
        this.redisSetAdapter = redisSetAdapter;
    }

    @Override
    public NativeRecommendContext listRecommendUser(NativeRecommendContext context) {
        // Both params are added before handle, because the handler receives nothing but the
        // context.
        context.addParam("user", loadUser(context.getUserId()));
        context.addParam("weight", loadWeight());
        NativeRecommendContext result = getHandler(context.getRecommendCategory()).handle(context);
        // Exposure is saved from the returned context, after the barrels have filled its result.
        saveExposure(result);
        return result;
    }

    /**
     * Adds the page's users to the exposure set that the preload barrel leaves out, for cacheInterval seconds.
     */
    private void saveExposure(NativeRecommendContext context) {
        // An empty page skips Redis entirely, so neither an add with no members nor an expire is
        // sent.
        if (context.getResult().isEmpty()) {
            return;
        }
        KeyGenerator recommendKey = WeightDataPreloadNativeBarrel.getRecommendKey(context);
        // toArray passes every result element as a member in one add; a member already in the set
        // is not stored twice.
        redisSetAdapter.add(recommendKey, context.getResult().toArray());
        // The expiry is set again on every page, so the set lives cacheInterval seconds past the
        // latest page. With an interval of 300, pages at second 0 and second 100 leave both pages'
        // users in the set until second 400.
        redisSetAdapter.expire(recommendKey, recommendProperties.getCacheInterval());
    }

    /**
     * FILTER runs the preferred handler, OTHER the alternate one, NORMAL the default one.
     */
    private BarrelHandler getHandler(String recommendCategory) {
        // The category is compared from the enum side, so a null category matches neither branch
        // and falls through to the default handler.
        if (RecommendCategoryEnum.FILTER.getName().equals(recommendCategory)) {
            return weightPreferredBarrelHandler;
        }
        if (RecommendCategoryEnum.OTHER.getName().equals(recommendCategory)) {
            return weightAlternateBarrelHandler;
        }
        return weightDefaultBarrelHandler;
    }

    private UserInfoDTO loadUser(Long userId) {
        UserInfoDTO user = new UserInfoDTO();
        user.setId(userId);
        // The cache lookup and the location lookup are independent; either may be absent, and the
        // user is still returned with at least its id.
        UserCacheInfoBO info = userInfoCacheService.load(userId);
        if (Objects.nonNull(info)) {
            user.setNickname(info.getNickname());
            user.setHeadImg(info.getHeadImg());
            user.setSex(info.getSex());
        }
        UserLocationEntity location = userLocationService.getUserLocationByUserId(userId);
        if (Objects.nonNull(location)) {
            user.setLocationCode(location.getLocationCode());
            user.setHometownCode(location.getHometownCode());
        }
        return user;
    }

    /**
     * recommend.config.weight maps WeightParam's field names to values; the ones not set keep their defaults.
     */
    private WeightParam loadWeight() {
        Map<String, String> weight = recommendProperties.getWeight();
        // The map is round-tripped through JSON so fastjson binds each key to the WeightParam
        // field of the same name and converts the string value to that field's type, such as "5"
        // to a number. Keys that name no field are dropped.
        return Objects.isNull(weight) ? new WeightParam() : JSON.parseObject(JSON.toJSONString(weight), WeightParam.class);
    }
}

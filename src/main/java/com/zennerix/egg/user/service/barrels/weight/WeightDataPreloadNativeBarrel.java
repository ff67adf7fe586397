/*
 * Prepares the context on the first page for the weighted steps. From the user info and request
 * fields it builds the query parameters shared by the same-city and nearby queries, adds age, sex
 * and job filters for the filter category, and attaches the weight parameters. It then loads the
 * block map, the ignore map and the already-shown users in parallel into the context, where
 * AbstractWeightBarrelChoose's filtering reads them. Later pages load nothing, and the only true
 * return is the other category's first page.
 */
package com.zennerix.egg.user.service.barrels.weight;

import com.alibaba.fastjson.JSON;
import com.zennerix.egg.user.constant.RedisConfig;
import com.zennerix.egg.user.enums.RecommendCategoryEnum;
import com.zennerix.egg.user.model.dto.UserInfoDTO;
import com.zennerix.egg.user.param.NativeRecommendContext;
import com.zennerix.egg.user.param.RecommendNativeParam;
import com.zennerix.egg.user.param.WeightParam;
import com.zennerix.egg.user.properties.RecommendProperties;
import com.zennerix.egg.user.service.BlockUserService;
import com.zennerix.egg.user.service.barrels.BarrelSupport;
import com.zennerix.egg.user.service.handler.WeightAlternateBarrelHandler;
import com.zennerix.egg.user.service.handler.WeightDefaultBarrelHandler;
import com.zennerix.egg.user.service.handler.WeightPreferredBarrelHandler;
import com.zennerix.egg.user.vo.RecommendNative;
import com.zennerix.newidea.component.redis.KeyGenerator;
import com.zennerix.newidea.component.redis.RedisSetAdapter;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.time.LocalDate;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>数据预加载</p>
 *
 */
@BarrelSupport({WeightPreferredBarrelHandler.class,
        WeightDefaultBarrelHandler.class,
        WeightAlternateBarrelHandler.class})
@Service
public class WeightDataPreloadNativeBarrel extends AbstractWeightBarrelChoose {

    private static final Logger log = LoggerFactory.getLogger(WeightDataPreloadNativeBarrel.class);

    @Autowired
    private BlockUserService blockUserService;
    // Reads the already-shown set kept under getRecommendKey.
    @Autowired
    private RedisSetAdapter redisSetAdapter;
    // Supplies the configured ignore list that becomes USER_IGNORE.
    @Autowired
    private RecommendProperties recommendProperties;

    @Override
    public Boolean doInvoke(NativeRecommendContext nativeRecommendContext) {
        // 其他分类的第一页不预加载数据
        if (RecommendCategoryEnum.OTHER.getName().equals(nativeRecommendContext.getRecommendCategory())
                && 1 == nativeRecommendContext.getActionType()) {
            // The other category's first page returns before anything is built, so
            // RECOMMEND_NATIVE_PARAM and the three filter maps are not put into the context on
            // that path.
            return true;
        }


        if (1 == nativeRecommendContext.getActionType()) {
            // Expects a UserInfoDTO under USER_INFO; a null sex becomes 0, and a null hometown
            // code falls back to the location code.
            UserInfoDTO user = (UserInfoDTO) nativeRecommendContext.getParam(USER_INFO);
            // 设置通用参数
            RecommendNativeParam recommendNativeParam = RecommendNativeParam.builder()
                    .ownSex(user.getSex() == null ? (byte) 0 : user.getSex().byteValue())
                    .lat(nativeRecommendContext.getLat())
                    .lon(nativeRecommendContext.getLon())
                    .currentAreaCode(nativeRecommendContext.getCurrentAreaCode())
                    .hometownCode(user.getHometownCode() == null ? user.getLocationCode() : user.getHometownCode())
                    .locationCode(user.getLocationCode())
                    .recommendCategory(nativeRecommendContext.getRecommendCategory())
                    .userId(nativeRecommendContext.getUserId()).build();
            log.debug("本地人推荐->通用参数:[{}]", JSON.toJSON(recommendNativeParam));

            // 筛选参数
            if (RecommendCategoryEnum.FILTER.getName().equals(nativeRecommendContext.getRecommendCategory())) {
                // Only the filter category narrows by age, sex and job; other categories query
                // with the common fields alone.
                generateFilterParam(nativeRecommendContext, recommendNativeParam);
                log.debug("本地人推荐->筛选参数:[{}]", JSON.toJSON(recommendNativeParam));
            }

            // Stored under RECOMMEND_NATIVE_PARAM, the key that preSameCityInvoke and
            // preNearbyInvoke read on the first page.
            nativeRecommendContext.addParam(RECOMMEND_NATIVE_PARAM, recommendNativeParam);
            // 权重参数放到下一级中去
            WeightParam weightParam = (WeightParam) nativeRecommendContext.getParam("weight");
            // Expects a WeightParam under "weight"; it goes onto the query parameters and also
            // stays in the context for doSameCityInvoke.
            recommendNativeParam.setWeightParam(weightParam);
            log.debug("本地人推荐->权重参数:[{}]", JSON.toJSON(weightParam));

            //  异步查询黑名单
            CompletableFuture<Void> future1 = CompletableFuture.runAsync(() -> {
                // The three loads are independent and run on CompletableFuture's default async
                // executor, each writing its own context key.
                Map<Long, Integer> blockUserMap = blockUserService.listBlockUser();
                log.debug("本地人推荐->获取拉黑或者降权的用户map:[{}]", JSON.toJSON(blockUserMap));
                nativeRecommendContext.addParam(USER_BLOCK, blockUserMap);
            });

            //  异步查询忽略数据
            CompletableFuture<Void> future2 = CompletableFuture.runAsync(() -> {
                // Ignore ids become a map with value 1, and duplicate ids keep one entry, e.g. 5,
                // 5, 9 gives {5=1, 9=1}.
                Map<Long, Integer> ignoreUserMap = recommendProperties.getIgnoreUserList().parallelStream()
                        .collect(Collectors.toMap(Long::longValue, e -> 1, (key1, key2) -> key1));
                log.debug("本地人推荐->获取忽略的用户map:[{}]", JSON.toJSON(ignoreUserMap));
                nativeRecommendContext.addParam(USER_IGNORE, ignoreUserMap);
            });

            //  异步查询推荐数据
            CompletableFuture<Void> future3 = CompletableFuture.runAsync(() -> {
                // Already-shown users, keyed by user id, feed the lastNoteId comparison in
                // processDataRecall.
                Multimap<Long, RecommendNative> recommendNativeMap = getRecommendCache(nativeRecommendContext);
                log.debug("本地人推荐->获取已经曝光过的用户map:[{}]", JSON.toJSON(recommendNativeMap));
                nativeRecommendContext.addParam(USER_CACHE, recommendNativeMap);
            });

            // allOf completes only after all three tasks finish, so the maps are in place once get
            // returns normally.
            CompletableFuture<Void> all = CompletableFuture.allOf(future1, future2, future3);
            try {
                // Waits for all three; on failure the error is logged (and an interrupt kept set),
                // and the step still returns false, so later params may be missing.
                all.get();
                log.info("【拉黑或者降权】、【忽略】、【曝光】准备数据就绪");
            } catch (InterruptedException | ExecutionException e) {
                log.error("【拉黑或者降权】、【忽略】、【曝光】准备数据获取出错[{}]", e.getMessage());
                log.error(e.getMessage(), e);
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
            }
        }


        // Both the loaded first page and every later page return false here.
        return false;
    }

    /**
     * <p>
     * 描述: 生成筛选参数
     * </p>
     */
    private void generateFilterParam(NativeRecommendContext nativeRecommendContext, RecommendNativeParam recommendNativeParam) {

        // 年龄范围为默认的18~60时不按年龄筛选
        boolean needQuery = null != nativeRecommendContext.getMaxAge() && null != nativeRecommendContext.getMinAge()
                && (!(60 == nativeRecommendContext.getMaxAge() && 18 == nativeRecommendContext.getMinAge()));
        // Both bounds must be non-null and not exactly 18 and 60. Example: minAge 20 and maxAge 30
        // set startBirth to 30 years before today and endBirth to 20 years before.
        if (needQuery) {
            recommendNativeParam.setStartBirth(LocalDate.now().minusYears(nativeRecommendContext.getMaxAge()));
            recommendNativeParam.setEndBirth(LocalDate.now().minusYears(nativeRecommendContext.getMinAge()));
        }

        // 性别过滤
        if (null != nativeRecommendContext.getSex()) {
            // Sex and job category are set only when the request gives them; a null leaves the
            // field as built.
            recommendNativeParam.setSex(nativeRecommendContext.getSex());
        }

        // 职业分类
        if (null != nativeRecommendContext.getIndustryId()) {
            recommendNativeParam.setJobCategory(nativeRecommendContext.getIndustryId());
        }
    }


    /**
     * <p>
     * 描述: get曝光数据
     * </p>
     */
    private Multimap<Long, RecommendNative> getRecommendCache(NativeRecommendContext nativeRecommendContext) {
        // ArrayListMultimap keeps every shown entry per user, so a user shown with several
        // lastNoteIds yields several values.
        Multimap<Long, RecommendNative> multimap = ArrayListMultimap.create();
        KeyGenerator recommendKey = getRecommendKey(nativeRecommendContext);

        // A missing key gives an empty map; a null from hasKey does not equal FALSE and falls
        // through to the read.
        if (Boolean.FALSE.equals(redisSetAdapter.hasKey(recommendKey))) {
            return multimap;
        }

        Set<RecommendNative> recommendNativeList = redisSetAdapter.getAllMembers(recommendKey, RecommendNative.class);
        recommendNativeList
                .forEach(e -> multimap.put(e.getUserId(), e));
        return multimap;
    }

    /**
     * The set of users already shown to this user in this category; NativeRecommendServiceImpl adds each page to it.
     */
    public static KeyGenerator getRecommendKey(NativeRecommendContext nativeRecommendContext) {
        // Unlike the parent's list keys, the category is appended as given rather than lowercased,
        // and no strategy name is added.
        return RedisConfig.USER_RECOMMEND
                .copy()
                .appendKey("recommended")
                .appendKey(nativeRecommendContext.getRecommendCategory())
                .appendKey(nativeRecommendContext.getUserId());
    }


}

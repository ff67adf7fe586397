/*
 * Shared logic for the weighted steps that fill a page of recommended users from two Redis lists,
 * one per strategy (same city, nearby). On the first page (actionType 1), each pre* method queries
 * the mapper and drops candidates using the ignore, block and already-shown data stored in the
 * context. It then pushes the rest into a fresh list; on later pages it only checks that the list
 * is non-empty. The do* methods move entries from the list head into the context's result and
 * report whether it reached pageSize. Each pre* call must precede its do* call, and the context
 * params must already be loaded.
 */
package com.zennerix.egg.user.service.barrels.weight;

import com.zennerix.egg.user.constant.RedisConfig;
import com.zennerix.egg.user.enums.RecommendTypeEnum;
import com.zennerix.egg.user.mapper.RecommendNativeMapper;
import com.zennerix.egg.user.param.NativeRecommendContext;
import com.zennerix.egg.user.param.RecommendNativeParam;
import com.zennerix.egg.user.param.WeightParam;
import com.zennerix.egg.user.properties.RecommendProperties;
import com.zennerix.egg.user.service.barrels.AbstractBarrelChoose;
import com.zennerix.egg.user.vo.RecommendNative;
import com.zennerix.newidea.component.redis.KeyGenerator;
import com.zennerix.newidea.component.redis.RedisListAdapter;
import com.zennerix.newidea.component.tools.DateUtils;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.RandomUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * <p>桶操作服务</p>
 *
 */
public abstract class AbstractWeightBarrelChoose extends AbstractBarrelChoose {

    /**
     * Runs the first-page candidate queries, by city and by distance.
     */
    @Autowired
    private RecommendNativeMapper recommendNativeMapper;
    /**
     * Holds the per-strategy cached candidate lists between page requests.
     */
    @Autowired
    private RedisListAdapter redisListAdapter;
    @Autowired
    private RecommendProperties recommendProperties;

    /**
     * Keys into the context's param map, shared with WeightDataPreloadNativeBarrel, which reads
     * USER_INFO and writes the other four on the first page.
     */
    protected final static String USER_INFO = "user";
    protected final static String RECOMMEND_NATIVE_PARAM = "recommendNativeParam";
    protected final static String USER_BLOCK = "userBlock";
    protected final static String USER_IGNORE = "userIgnore";
    protected final static String USER_CACHE = "userCache";

    /**
     * <p>
     * 描述: 获取REDIS KEY
     * </p>
     *
     * @return com.zennerix.newidea.component.redis.KeyGenerator
     */
    private KeyGenerator getKeyGenerator(NativeRecommendContext nativeRecommendContext, String strategy) {
        // The category, lowercased, is set on a copy of USER_RECOMMEND, then the strategy name and
        // the user id are appended, giving each user, category and strategy its own list.
        return RedisConfig.USER_RECOMMEND
                .copy()
                .setKey(nativeRecommendContext.getRecommendCategory().toLowerCase())
                .appendKey(strategy)
                .appendKey(nativeRecommendContext.getUserId());
    }


    /**
     * <p>过滤</p>
     *
     * @param recommendNativeList recommendNativeList
     */
    private void processDataRecall(List<RecommendNative> recommendNativeList, NativeRecommendContext nativeRecommendContext) {
        // USER_BLOCK and USER_CACHE must be in the context before this runs; only the ignore map
        // may be null or empty, which skips the ignore check. The list is filtered in place
        // through the iterator, so the caller's list is what changes.
        Map<Long, Integer> blockUserMap = (Map<Long, Integer>) nativeRecommendContext.getParam(USER_BLOCK);
        Multimap<Long, RecommendNative> recommendNativeMap = (Multimap<Long, RecommendNative>) nativeRecommendContext.getParam(USER_CACHE);
        Map<Long, Integer> ignoreUserMap = (Map<Long, Integer>) nativeRecommendContext.getParam(USER_IGNORE);
        List<RecommendNative> limitUserList = new ArrayList<>();
        Iterator<RecommendNative> it = recommendNativeList.iterator();
        while (it.hasNext()) {
            RecommendNative recommendNative = it.next();
            // Ignore is checked first: an ignored user is dropped even if also blocked, and is
            // never re-added.
            if (!CollectionUtils.isEmpty(ignoreUserMap) && ignoreUserMap.containsKey(recommendNative.getUserId())) {
                it.remove();
            } else if (blockUserMap.containsKey(recommendNative.getUserId())) {
                it.remove();

                // 如果是被拉黑2的用户 转移到最后
                Integer blockType = blockUserMap.get(recommendNative.getUserId());
                // blockType is unboxed here, and any value other than 2 simply drops the user.
                // Example: candidates A, B, C with B blocked as type 2 and C as type 1 become A,
                // then B appended at the end.
                if (2 == blockType) {
                    limitUserList.add(recommendNative);
                }
            } else if (recommendNativeMap.containsKey(recommendNative.getUserId())) {
                // An already-shown user is dropped only if their lastNoteId matches one of the
                // shown entries, with two nulls counting as a match. Example: shown entries with
                // lastNoteId 10 and 12 drop a candidate with 10 but keep one with 11 or null.
                Long lastNoteId = recommendNative.getLastNoteId();
                Collection<RecommendNative> recommendList = recommendNativeMap.get(recommendNative.getUserId());
                for (RecommendNative r : recommendList) {
                    Long recommendLastNoteId = r.getLastNoteId();

                    if (null == lastNoteId && null == recommendLastNoteId) {
                        it.remove();
                        break;
                    } else if (null != lastNoteId && lastNoteId.equals(recommendLastNoteId)) {
                        it.remove();
                        break;
                    }
                }
            }
        }

        // Type-2 blocked users go after every kept candidate, so they are served last from the
        // cached list.
        recommendNativeList.addAll(limitUserList);
    }

    /**
     * Returns true when a same-city list is ready to read: rebuilt on the first page, only checked
     * on later ones. hasSameCity is set to 0 on each false return and left unchanged on true.
     */
    boolean preSameCityInvoke(NativeRecommendContext nativeRecommendContext) {

        KeyGenerator keyGenerator = getKeyGenerator(nativeRecommendContext, RecommendTypeEnum.SAME_CITY.getName());

        // 第一页重新计算
        if (1 == nativeRecommendContext.getActionType()) {
            RecommendNativeParam recommendNativeParam = (RecommendNativeParam) nativeRecommendContext.getParam(RECOMMEND_NATIVE_PARAM);
            // Without a location code there is no city to query; on this path the list from an
            // earlier request is not deleted.
            if (null == recommendNativeParam.getLocationCode()) {
                nativeRecommendContext.setHasSameCity((byte) 0);
                return false;
            }

            List<RecommendNative> r = recommendNativeMapper.selectByCity(recommendNativeParam);
            // The old list is deleted before the emptiness check, so an empty query also leaves no
            // stale entries for later pages.
            redisListAdapter.remove(keyGenerator);

            if (CollectionUtils.isEmpty(r)) {
                nativeRecommendContext.setHasSameCity((byte) 0);
                return false;
            }
            // 数据处理
            processDataRecall(r, nativeRecommendContext);
            RecommendNative[] recommendNatives = r.toArray(new RecommendNative[]{});
            redisListAdapter.rightPush(keyGenerator, recommendNatives);
            redisListAdapter.expire(keyGenerator, DateUtils.getCurSeconds());
        } else {
            // 不是第一页但是没有缓存
            int size = redisListAdapter.size(keyGenerator).intValue();
            // Later pages use only the existing list; an empty or missing key gives size 0 and
            // skips the same-city share.
            if (size == 0) {
                nativeRecommendContext.setHasSameCity((byte) 0);
                return false;
            }
        }

        return true;
    }

    /**
     * num is how many entries to take: null means the weighted share, while
     * WeightEmergencyNativeBarrel passes the count still missing.
     */
    boolean doSameCityInvoke(NativeRecommendContext nativeRecommendContext, Long num) {
        if (null == num) {
            WeightParam weightParam = (WeightParam) nativeRecommendContext.getParam("weight");
            // Expects a WeightParam under "weight". Example: sameCityPercent 0.25 and pageSize 10
            // give floor(2.5) = 2 entries.
            num = (long) Math.floor(weightParam.getSameCityPercent() * nativeRecommendContext.getPageSize());
        }
        KeyGenerator keyGenerator = getKeyGenerator(nativeRecommendContext, RecommendTypeEnum.SAME_CITY.getName());

        Long size = redisListAdapter.size(keyGenerator);
        List<RecommendNative> list;
        if (0 == num) {
            // A share of 0 takes no one and leaves the cache for the emergency barrel's top-up.
            list = new ArrayList<>();
        } else if (size < num) {
            // Fewer cached than wanted: read up to the last index, delete the list, and set
            // hasSameCity to 0 so the emergency step will not read it again. Example: size 4 and
            // num 6 read indexes 0 to 3.
            list = redisListAdapter.leftIndex(keyGenerator, size - 1, RecommendNative.class);
            redisListAdapter.remove(keyGenerator);
            // 如果不足也不会在请求
            nativeRecommendContext.setHasSameCity((byte) 0);
        } else {
            // Enough cached: read up to index num - 1 and trim starting at num, so the next page
            // begins after these. Example: size 10 and num 6 read indexes 0 to 5.
            list = redisListAdapter.leftIndex(keyGenerator, num - 1, RecommendNative.class);
            redisListAdapter.leftTrim(keyGenerator, num, size);
        }

        // 刷选后的数据进行填满
        nativeRecommendContext.getResult().addAll(list);
        // True only when the result now holds exactly pageSize entries.
        return nativeRecommendContext.getPageSize() == nativeRecommendContext.getResult().size();
    }

    /**
     * Same as preSameCityInvoke but for the distance query, with no location check, and
     * hasSameCity is never touched.
     */
    boolean preNearbyInvoke(NativeRecommendContext nativeRecommendContext) {

        KeyGenerator keyGenerator = getKeyGenerator(nativeRecommendContext, RecommendTypeEnum.NEARBY.getName());

        // 第一页重新计算
        if (1 == nativeRecommendContext.getActionType()) {
            RecommendNativeParam recommendNativeParam = (RecommendNativeParam) nativeRecommendContext.getParam(RECOMMEND_NATIVE_PARAM);
            List<RecommendNative> r = recommendNativeMapper.selectByDistance(recommendNativeParam);
            redisListAdapter.remove(keyGenerator);
            if (CollectionUtils.isEmpty(r)) {
                return false;
            }
            // 数据处理
            processDataRecall(r, nativeRecommendContext);
            RecommendNative[] recommendNatives = r.toArray(new RecommendNative[]{});
            redisListAdapter.rightPush(keyGenerator, recommendNatives);
            redisListAdapter.expire(keyGenerator, DateUtils.getCurSeconds());
        } else {
            // 不是第一页但是没有缓存
            int size = redisListAdapter.size(keyGenerator).intValue();
            if (size == 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Asks for whatever slots are still free, e.g. pageSize 20 with 6 same-city results asks for
     * 14, and takes them from the nearby list.
     */
    boolean doNearbyInvoke(NativeRecommendContext nativeRecommendContext) {

        // 附近用户
        long num = nativeRecommendContext.getPageSize() - nativeRecommendContext.getResult().size();

        KeyGenerator keyGenerator = getKeyGenerator(nativeRecommendContext, RecommendTypeEnum.NEARBY.getName());

        long size = redisListAdapter.size(keyGenerator);

        List<RecommendNative> list;
        // Same head-of-list take as the same-city case: when short, all remaining entries and the
        // list is deleted; otherwise the first num, with the rest kept.
        if (size < num) {
            list = redisListAdapter.leftIndex(keyGenerator, size - 1, RecommendNative.class);
            redisListAdapter.remove(keyGenerator);
        } else {
            list = redisListAdapter.leftIndex(keyGenerator, num - 1, RecommendNative.class);
            redisListAdapter.leftTrim(keyGenerator, num, size);
        }

        // 有相同城市的用户插到列表里面
        if (1 == nativeRecommendContext.getHasSameCity()) {
            List<Integer> indexList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                indexList.add(RandomUtils.nextInt(0, nativeRecommendContext.getResult().size()));
            }
            indexList = indexList.stream()
                    .sorted(Integer::compare)
                    .collect(Collectors.toList());
            for (int i = 0; i < list.size(); i++) {
                nativeRecommendContext.getResult().add(indexList.get(i), list.get(i));
            }
        } else {
            // Otherwise nearby entries follow the current result in cache order.
            nativeRecommendContext.getResult().addAll(list);
        }

        return nativeRecommendContext.getPageSize() == nativeRecommendContext.getResult().size();
    }

}

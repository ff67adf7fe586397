/*
 * Keeps each user's permissions in two stores that are written side by side. One is a combined bit
 * code, a comma-separated list of longs held in a shared Redis hash with one field per user and in
 * a database row. The other is a set of resource-ID lists per permission, held in a per-user Redis
 * hash and in database rows. Reads try Redis first and fall back to the database, which refills
 * the cache. Role changes look up the permissions mapped to a role, set or clear each bit, and
 * then save through the same path as single-permission changes.
 */
package com.zennerix.egg.user.auth.impl;

import com.zennerix.egg.common.enums.AuthCodeEnum;
import com.zennerix.egg.common.enums.RoleCodeEnum;
import com.zennerix.egg.user.auth.UserAuthCodeService;
import com.zennerix.egg.user.constant.AuthRedisKey;
import com.zennerix.egg.user.facade.dto.UserAuthResourceDTO;
import com.zennerix.egg.user.integration.MessageFacadeIntegrationService;
import com.zennerix.egg.user.mapper.auth.UserAuthCodeMapper;
import com.zennerix.egg.user.mapper.auth.UserAuthIdMapper;
import com.zennerix.egg.user.mapper.auth.UserRoleAuthMapper;
import com.zennerix.egg.user.mapper.auth.UserRoleMapper;
import com.zennerix.egg.user.model.vo.auth.UserAuthCodeBean;
import com.zennerix.egg.user.model.vo.auth.UserAuthIdBean;
import com.zennerix.egg.user.model.vo.auth.UserRoleAuthBean;
import com.zennerix.egg.user.model.vo.auth.UserRoleBean;
import com.zennerix.newidea.component.bo.Message;
import com.zennerix.newidea.component.redis.KeyGenerator;
import com.zennerix.newidea.component.redis.RedisHashMapAdapter;
import com.zennerix.newidea.component.tools.BitOperatorUtil;
import com.zennerix.newidea.component.tools.StringUtils;
import com.zennerix.newidea.component.uuid.config.SequenceHolder;
import com.fasterxml.jackson.core.type.TypeReference;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class UserAuthCodeServiceImpl implements UserAuthCodeService {
    private static final Logger log = LoggerFactory.getLogger(UserAuthCodeServiceImpl.class);
    /**
     * Backs two caches: the shared combined-code hash keyed by user ID, and per-user resource
     * hashes whose fields are permission indexes.
     */
    private RedisHashMapAdapter redisHashMapAdapter;
    private UserAuthCodeMapper userAuthCodeMapper;
    private UserAuthIdMapper userAuthIdMapper;
    private UserRoleAuthMapper userRoleAuthMapper;
    private UserRoleMapper userRoleMapper;
    private MessageFacadeIntegrationService messageSender;

    public UserAuthCodeServiceImpl(RedisHashMapAdapter redisHashMapAdapter,
                                   UserAuthCodeMapper userAuthCodeMapper,
                                   UserAuthIdMapper userAuthIdMapper,
                                   UserRoleAuthMapper userRoleAuthMapper,
                                   UserRoleMapper userRoleMapper,
                                   MessageFacadeIntegrationService messageSender) {
        this.redisHashMapAdapter = redisHashMapAdapter;
        this.userAuthCodeMapper = userAuthCodeMapper;
        this.userAuthIdMapper = userAuthIdMapper;
        this.userRoleAuthMapper = userRoleAuthMapper;
        this.userRoleMapper = userRoleMapper;
        this.messageSender = messageSender;
    }

    /**
     * 此类型供实例使用
     */
    private TypeReference<List<String>> typeReference = new TypeReference<List<String>>() {
    };

    @Override
    public Long[] getAuthCombineCode(Long userId) {
        // The combined code is a comma-separated list of longs, each carrying permission bits. A
        // missing cache entry is read from the database and cached again; a user with neither
        // yields {0}, which means no permissions.
        String combineCode = redisHashMapAdapter.get(AuthRedisKey.USER_AUTH_CODE, userId.toString(), String.class);
        if (null == combineCode) {
            UserAuthCodeBean entity = userAuthCodeMapper.queryByUserId(userId);
            // A row whose code is null counts as absent, so nothing is cached and the result stays
            // {0}.
            if (null != entity && null != entity.getAuthCombineCode()) {
                combineCode = entity.getAuthCombineCode();
                redisHashMapAdapter.put(AuthRedisKey.USER_AUTH_CODE, userId.toString(), combineCode);
            }
        }
        Long[] authCodeArray;
        if (null == combineCode) {
            authCodeArray = new Long[]{0L};
        } else {
            // Example: "5,0" parses to {5L, 0L}; a part that is not numeric makes Long.valueOf
            // throw NumberFormatException.
            String[] authCodeStrArray = combineCode.split(",");
            authCodeArray = new Long[authCodeStrArray.length];
            for (int i = 0; i < authCodeStrArray.length; i++) {
                authCodeArray[i] = Long.valueOf(authCodeStrArray[i]);
            }
        }
        return authCodeArray;
    }

    @Override
    public List<UserAuthResourceDTO> getAuthResources(Long userId) {
        // Only null triggers a reload; an empty map yields an empty list without a database read.
        Map<String, List<String>> authResourceMap = redisHashMapAdapter.entries(buildKey(userId), typeReference);
        if (null == authResourceMap) {
            authResourceMap = reloadResourceIdCache(userId);
        }
        // Hash fields are permission indexes stored as strings, so Integer.valueOf turns "3" back
        // into 3.
        return authResourceMap.entrySet()
                .stream()
                .map(entry -> new UserAuthResourceDTO(Integer.valueOf(entry.getKey()), entry.getValue()))
                .collect(Collectors.toList());
    }

    /**
     * 更新资源ID的缓存
     */
    private Map<String, List<String>> reloadResourceIdCache(Long userId) {
        // Groups the user's resource rows by permission index, e.g. rows (3,a), (3,b), (7,c)
        // become {"3":[a,b], "7":[c]}.
        Map<String, List<String>> cacheMap = Maps.newHashMap();
        List<UserAuthIdBean> userAuthIdBeans = userAuthIdMapper.queryAuthIds(userId);
        userAuthIdBeans.forEach(item -> {
            String key = item.getAuthCode() + "";
            List<String> resourceIds = cacheMap.get(key);
            if (null == resourceIds) {
                resourceIds = Lists.newArrayList();
            }
            resourceIds.add(item.getAuthId());
            cacheMap.put(key, resourceIds);
        });
        KeyGenerator key = buildKey(userId);
        // Dropping the whole hash first clears fields for permissions that no longer have rows,
        // which putAll alone would leave behind.
        redisHashMapAdapter.remove(key);
        redisHashMapAdapter.putAll(key, cacheMap);
        return cacheMap;
    }

    @Override
    public Message addRole(Long userId, RoleCodeEnum roleCode) {
        Preconditions.checkArgument(null != roleCode);
        UserRoleBean roleBean = new UserRoleBean();
        roleBean.setId(SequenceHolder.nextLongId());
        roleBean.setCreateTime(new Date());
        roleBean.setRoleCode(roleCode.name());
        roleBean.setUserId(userId);
        userRoleMapper.insert(roleBean);

        // Role mappings are looked up by the enum name, the same string stored in the role row.
        List<UserRoleAuthBean> authBeans = userRoleAuthMapper.queryByCode(roleCode.name());
        Long[] authCombineCode = getAuthCombineCode(userId);
        // Each permission mapped to the role is applied in turn to the same array, and the result
        // is saved once at the end.
        for (UserRoleAuthBean userRoleAuth : authBeans) {
            // getByIndex maps the stored index back to an enum, whose index field
            // changeUserAuthCode then uses as the bit position.
            AuthCodeEnum codeEnum = AuthCodeEnum.getByIndex(userRoleAuth.getAuthCode());
            authCombineCode = changeUserAuthCode(authCombineCode, codeEnum, true);
        }
        return saveAuthCode(authCombineCode, userId);
    }

    @Override
    public Message removeRole(Long userId, RoleCodeEnum roleCode) {
        Preconditions.checkArgument(null != roleCode);
        Preconditions.checkArgument(null != userId);

        userRoleMapper.removeUserRole(userId, roleCode.name());
        List<UserRoleAuthBean> authBeans = userRoleAuthMapper.queryByCode(roleCode.name());
        Long[] authCombineCode = getAuthCombineCode(userId);
        // Bits are cleared for every permission mapped to this role, without looking at the user's
        // other roles.
        for (UserRoleAuthBean userRoleAuth : authBeans) {
            AuthCodeEnum codeEnum = AuthCodeEnum.getByIndex(userRoleAuth.getAuthCode());
            authCombineCode = changeUserAuthCode(authCombineCode, codeEnum, false);
        }

        // Resource rows are deleted before reloadResourceIdCache runs, so the rebuilt hash no
        // longer holds fields for these permissions.
        for (UserRoleAuthBean authBean : authBeans) {
            userAuthIdMapper.removeAuth(userId, authBean.getAuthCode());
        }

        reloadResourceIdCache(userId);
        return saveAuthCode(authCombineCode, userId);
    }

    @Override
    public Message addAuthCode(Long userId, AuthCodeEnum authCode) {
        // Reads the current code from the cache or the database, sets one bit and saves; no
        // resource rows are touched.
        Long[] authCombineCode = getAuthCombineCode(userId);
        authCombineCode = changeUserAuthCode(authCombineCode, authCode, true);
        return saveAuthCode(authCombineCode, userId);
    }

    private Message saveAuthCode(Long[] authCodeArray, Long userId) {
        // Example: {5L, 0L} joins to "5,0", the same format getAuthCombineCode splits.
        String authCombineCode = StringUtils.join(authCodeArray, ",");
        // The cache is written before the database is queried, so the cache holds the new code
        // even if the database write throws.
        redisHashMapAdapter.put(AuthRedisKey.USER_AUTH_CODE, userId.toString(), authCombineCode);
        UserAuthCodeBean entity = userAuthCodeMapper.queryByUserId(userId);
        int rows;
        // The database keeps one row per user: the first save inserts it, and later saves update
        // it and set a modify time.
        if (entity == null) {
            entity = new UserAuthCodeBean();
            entity.setId(SequenceHolder.nextLongId());
            entity.setCreateTime(new Date());
            entity.setAuthCombineCode(authCombineCode);
            entity.setUserId(userId);
            rows = userAuthCodeMapper.insert(entity);
        } else {
            entity.setAuthCombineCode(authCombineCode);
            entity.setModifyTime(new Date());
            rows = userAuthCodeMapper.updateByPrimaryKey(entity);
        }

        // The result is built from the row count of the insert or the update.
        return Message.build(rows);
    }

    /**
     * 更改权限码
     *
     * @param authCombineCode 原始组合码
     * @param authCode        变更
     * @param isAdd           操作类型，是否是“加”，否则为减
     * @return 更新组合码
     */
    private Long[] changeUserAuthCode(Long[] authCombineCode, AuthCodeEnum authCode, boolean isAdd) {
        // authCode.index picks the bit; how indexes map onto the longs of the array is left to
        // BitOperatorUtil, and callers replace their array with the returned one.
        return BitOperatorUtil.setBitToArray(authCombineCode, authCode.index, isAdd);
    }

    @Override
    public Message removeAuthCode(Long userId, AuthCodeEnum authCode) {
        Long[] authCombineCode = getAuthCombineCode(userId);
        authCombineCode = changeUserAuthCode(authCombineCode, authCode, false);
        // Besides clearing the bit, this drops the permission's resource rows and its field in the
        // user's resource hash, keeping both stores in line.
        userAuthIdMapper.removeAuth(userId, authCode.index);
        redisHashMapAdapter.remove(buildKey(userId), authCode.index + "");
        return saveAuthCode(authCombineCode, userId);
    }

    @Override
    public Message addResource(Long userId, AuthCodeEnum authCode, String resourceId) {
        // Wraps the single ID in a one-element list; ImmutableList.of rejects a null resourceId
        // with NullPointerException.
        return addResource(userId, authCode, ImmutableList.of(resourceId));
    }

    @Override
    public Boolean hasAuth(Long userId, AuthCodeEnum codeEnum) {
        // codeEnum must not be null, since reading its index would throw NullPointerException.
        int authCode = codeEnum.index;
        Long[] parseAuthCodeArray = getAuthCombineCode(userId);
        // The check reads the combined code, from the cache or else the database.
        return BitOperatorUtil.hasBit(parseAuthCodeArray, authCode);
    }

    @Override
    public Message removeResource(Long userId, AuthCodeEnum authCode, String resourceId) {
        KeyGenerator key = buildKey(userId);
        String subKey = String.valueOf(authCode.index);
        // A missing cache field is left missing rather than rebuilt; only the database delete
        // below runs in that case.
        List<String> resources = redisHashMapAdapter.get(key, subKey, typeReference);
        if (null != resources) {
            // List.remove(Object) drops only the first occurrence of resourceId from the cached
            // list.
            resources.remove(resourceId);
            redisHashMapAdapter.put(key, subKey, resources);
        }
        // The result reflects the database delete count, not the cache update.
        return Message.build(userAuthIdMapper.removeAuthId(userId, authCode.index, resourceId));
    }

    @Override
    public Message addResource(Long userId, AuthCodeEnum authCode, List<String> resources) {
        // A null list fails with IllegalArgumentException; an empty list writes the cached list
        // back unchanged and inserts nothing.
        Preconditions.checkArgument(null != resources);

        KeyGenerator key = buildKey(userId);
        String subKey = String.valueOf(authCode.index);
        List<String> existsResources = redisHashMapAdapter.get(key, subKey, typeReference);
        if (null == existsResources) {
            existsResources = Lists.newArrayList();
        }
        // IDs are appended without removing duplicates, so an ID already present appears twice in
        // the cached list.
        existsResources.addAll(resources);
        // The cache is updated before any database row is inserted.
        redisHashMapAdapter.put(key, subKey, existsResources);

        // 更新数据库
        List<UserAuthIdBean> userAuthIdBeans = Lists.newArrayList();
        Date now = new Date();
        for (String resource : resources) {
            UserAuthIdBean entity = new UserAuthIdBean();
            entity.setAuthCode(authCode.index);
            entity.setId(SequenceHolder.nextLongId());
            entity.setAuthId(resource);
            entity.setUserId(userId);
            entity.setCreateTime(now);
            userAuthIdBeans.add(entity);
        }

        // The count goes up after each insert returns, whatever row count the insert reports; an
        // exception from insert propagates out of the method.
        int successTotal = 0;
        for (UserAuthIdBean userAuthIdBean : userAuthIdBeans) {
            userAuthIdMapper.insert(userAuthIdBean);
            successTotal++;
        }
        boolean success = successTotal == userAuthIdBeans.size();
        return Message.build(success);
    }

    private KeyGenerator buildKey(Long userId) {
        // Builds the user's resource hash key from a copy of USER_AUTH_RESOURCE with the user ID
        // appended, the same key that reloadResourceIdCache clears and refills.
        return AuthRedisKey.USER_AUTH_RESOURCE.copy().appendKey(userId.toString());
    }
}

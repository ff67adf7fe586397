package com.zennerix.egg.user.param;

import com.zennerix.egg.user.model.param.NativeParam;
import com.zennerix.egg.user.vo.RecommendNative;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 本地人推荐上下文: the request of one page, the user asking for it, the users chosen so far and the
 * parameters the barrels hand on to each other.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class NativeRecommendContext extends NativeParam {

    private Long userId;

    /**
     * 1 while same-city users may still be taken for this user and category, 0 once they are used up.
     */
    private Byte hasSameCity = 1;

    /**
     * 推荐结果
     */
    private List<RecommendNative> result = new ArrayList<>();

    /**
     * Filled from several threads at once by the preload barrel.
     */
    private Map<String, Object> params = new ConcurrentHashMap<>();

    /**
     * ConcurrentHashMap rejects null keys, so getParam(null) throws NullPointerException.
     */
    public Object getParam(String key) {
        return params.get(key);
    }

    /**
     * A null key or value throws NullPointerException. A repeated key replaces the earlier value.
     */
    public void addParam(String key, Object value) {
        params.put(key, value);
    }
}

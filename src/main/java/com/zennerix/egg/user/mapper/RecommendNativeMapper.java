package com.zennerix.egg.user.mapper;

import com.zennerix.egg.user.param.RecommendNativeParam;
import com.zennerix.egg.user.vo.RecommendNative;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * 本地人推荐数据
 */
@Mapper
public interface RecommendNativeMapper {

    /**
     * 同城的用户，按权重排序
     */
    List<RecommendNative> selectByCity(RecommendNativeParam param);

    /**
     * 附近的用户，按距离排序
     */
    List<RecommendNative> selectByDistance(RecommendNativeParam param);
}

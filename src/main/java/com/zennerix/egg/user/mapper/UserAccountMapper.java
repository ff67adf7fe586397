package com.zennerix.egg.user.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.egg.user.model.entity.UserAccountEntity;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 用户账户信息
 */
@Mapper
public interface UserAccountMapper extends BaseMapper<UserAccountEntity> {

    /**
     * 变更粮食余量，扣减时余量不足则不更新
     *
     * @param userId      用户ID
     * @param operateType 操作类型：0扣减，1增加
     * @param num         数量
     * @return 更新行数
     */
    int operateFoods(@Param("userId") Long userId, @Param("operateType") Integer operateType, @Param("num") Integer num);

    /**
     * 变更鸡蛋余量，扣减时余量不足则不更新
     *
     * @param userId      用户ID
     * @param operateType 操作类型：0扣减，1增加
     * @param num         数量
     * @return 更新行数
     */
    int operateEgg(@Param("userId") Long userId, @Param("operateType") Integer operateType, @Param("num") Integer num);
}

/*
 * MyBatis mapper for user level-up log rows, with id-keyed writes and reads, a per-user count and
 * list of logs, and a batch insert that binds its list under the parameter name list.
 */
package com.zennerix.egg.user.mapper.warmlevel;

import com.zennerix.egg.user.model.vo.warmlevel.UserLevelLog;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 用户等级日志mapper接口
 **/
@Mapper
public interface UserLevelLogMapper {

    /**
     * MyBatis returns the affected row count from these int-typed writes.
     */
    int deleteByPrimaryKey(Long id);

    int insert(UserLevelLog record);

    int insertSelective(UserLevelLog record);

    UserLevelLog selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(UserLevelLog record);

    int updateByPrimaryKey(UserLevelLog record);

    /**
     * 统计用户的升级记录次数
     * @param userId
     */
    Integer getUserLevelCount(@Param("userId") Long userId);

    /**
     * 根据用户id查询升级日志
     * @param userId
     * @return
     */
    List<UserLevelLog> getUserLevelList(@Param("userId") Long userId);

    /**
     * 批量升级，添加升级日志
     * @param logs
     */
    void batchInsertLog(@Param("list") List<UserLevelLog> logs);

}

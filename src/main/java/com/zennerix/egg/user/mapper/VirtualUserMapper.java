package com.zennerix.egg.user.mapper;

import com.zennerix.egg.user.model.dto.UserInfoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 虚拟用户
 */
@Mapper
public interface VirtualUserMapper {


    /**
     * 随机获取
     *
     * @param num  随机数量
     * @return 随机的list
     */
    List<UserInfoDTO> getVirtualUserList(@Param("num") Integer num);

    /**
     * 获取用户属性
     * @param types
     * @return
     */
    List<UserInfoDTO> getVirtualUserListNew(@Param("num") Integer num, @Param("types") List<Integer> types, @Param("areaCode") String areaCode);

    /**
     * 随机获取机器人ID
     *
     * @return 随机的机器人ID
     */
    List<Long> getRandomVirtualUserIdList(@Param("num") Integer num);

    /**
     * 根据ID获取机器人类型
     * @param id
     * @return
     */
    Byte getVirtualUserType(@Param("id") Long id);

    /**
     * 判断是否包含该id
     * @param uid
     * @return
     */
    boolean existVirtualUser(@Param("id") Long uid);
}

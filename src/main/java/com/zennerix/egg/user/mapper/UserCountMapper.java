package com.zennerix.egg.user.mapper;

import com.zennerix.egg.user.model.dto.UserInviteRankDTO;
import com.zennerix.egg.user.model.dto.UserSaveCashDTO;
import com.zennerix.egg.user.model.vo.Tuple;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 用户统计
 */
@Mapper
public interface UserCountMapper {

    /**
     * 查询日用户注册总数和累计总数
     * @return
     */
    List<Tuple> queryUserTotal();

    /**
     * 查询vip个数和累计个数
     * @return
     */
    List<Tuple> queryVipTotal();

    /**
     * 根据分表id获取储蓄数据并排序
     * @param index
     * @param startNum
     * @param limit
     * @return
     */
    List<UserSaveCashDTO> querySaveCashByPage(@Param("tableIndex") Integer index, @Param("startNum") Integer startNum, @Param("limit") Integer limit);

    /**
     * 分页获取邀请数据并排序
     * @param startNum
     * @param limit
     * @param yesterDay
     * @return
     */
    List<UserInviteRankDTO> queryInviteByPage(@Param("startNum") Integer startNum, @Param("limit") Integer limit, @Param("modifyTime") Date yesterDay);

}

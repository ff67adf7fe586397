package com.zennerix.egg.user.mapper;

import com.zennerix.egg.user.model.vo.UserVisit;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for visit records, where userId is the visited user and visitUserId the visitor.
 */
@Mapper
public interface UserVisitMapper {
    int insert(UserVisit record);

    int insertSelective(UserVisit record);

    int update(UserVisit record);

    /**
     * 访客分页记录
     * @param start                                  开始
     * @param num                                    数量
     * @param userId                                 用户id (被访问人)
     * @return list
     */
    List<UserVisit> queryPageByVisitDate(@Param("start") Integer start, @Param("num") Integer num, @Param("userId") Long userId);


    /**
     * 统计访客记录总数
     * @param userId                 被访人id
     * @return int
     */
    int selectCountByUserId(Long userId);

    /**
     * 根据被访者id与时间查询访问记录数
     * @param userId 被访者id
     * @param visitTime 访问时间
     * @return
     */
    int selectCountByTime(@Param("userId") Long userId, @Param("startTime") Date visitTime);

    /**
     * 查询最后访客的头像组
     * @param userId 用户id
     * @param limit  数量
     * @return head img
     */
    List<UserVisit> selectLastVisitorHeadImg(@Param("userId") Long userId, @Param("limit") int limit);


    /**
     * tableName is passed as a parameter, so the visit rows for one user may sit in different
     * tables and each must be updated by a separate call.
     */
    void updateUserInfo(@Param("tableName") String tableName, @Param("visitUserId") Long visitUserId, @Param("visitUserNickname") String visitUserNickname, @Param("visitUserHeadImg") String visitUserHeadImg, @Param("visitUserSex") Byte visitUserSex);
}

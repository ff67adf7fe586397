package com.zennerix.egg.user.attribute;

import com.zennerix.egg.user.model.dto.UserVisitDTO;
import com.zennerix.egg.user.model.param.UserVisitParam;

import java.util.Date;
import java.util.List;

/**
 * Records profile visits between users and reports visitor lists, daily visitor counts and
 * interview counts.
 */
public interface UserVisitService {

    /**
     * 获取用户的访客列表，按访问日期分组
     *
     * @return
     */
    List<UserVisitDTO> listUserVisit(UserVisitParam userVisitParam);

    /**
     * 记录用户被谁访问的信息
     *
     * @param userId       访问方
     * @param targetUserId 被访问方
     */
    void visit(Long userId, Long targetUserId);

    /**
     * 模拟用户浏览用户的随机访问数据
     * @param userId    用户id
     * @param num   访问人数
     */
    void virtualVisit(Long userId, Integer num);

    /**
     * 获取最近访客的用户头像
     * @param userId
     * @return
     */
    List<String> listRecentVisitorHeadImg(Long userId);

    /**
     * 获取某个人今天被浏览的用户数量
     * @param userId
     * @return
     */
    Integer getTodayVisitorNum(Long userId);


    /**
     * 触发更新t_user_visit_x表的用户信息
     * @param userId
     * @param nickname
     * @param headImg
     * @param sex
     */
    void doTriggerUpdateInfo(Long userId, String nickname, String headImg, Byte sex);

    /**
     * 获取面试报名人数
     * @param userId
     * @return
     */
    Integer getInterviewNumByUserId(Long userId);

    /**
     * 获取规定时间内的面试数量
     * @param userId
     * @param date
     * @return
     */
    Integer getInterviewNumByTime(Long userId, Date date);

}

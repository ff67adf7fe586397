package com.zennerix.egg.user.mapper.medal;

import com.zennerix.egg.user.model.dto.medal.MainPageMedalImageDTO;
import com.zennerix.egg.user.model.entity.medal.UserMedalRelationInfoEntity;
import com.zennerix.egg.user.model.vo.medal.CustomMedalDetailVO;
import com.zennerix.egg.user.model.vo.medal.SingleCustomMedalBaseVO;
import com.zennerix.egg.user.model.vo.medal.SinglePreviewMedalVO;
import com.zennerix.egg.user.model.vo.medal.manage.CustomMedalVO;
import com.zennerix.egg.user.model.vo.medal.manage.MedalMiniVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for which medals a user owns and wears; custom and achievement medals are queried
 * separately, and the custom medals a user sees differ between their own view and another user's
 * view.
 */
@Mapper
public interface UserMedalRelationInfoMapper {
    int deleteByPrimaryKey(Long id);

    int insert(UserMedalRelationInfoEntity record);

    int insertSelective(UserMedalRelationInfoEntity record);

    UserMedalRelationInfoEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(UserMedalRelationInfoEntity record);

    /**
     * Writes all columns including nulls, so a partly filled record clears the other fields; use
     * the selective form for partial updates.
     */
    int updateByPrimaryKey(UserMedalRelationInfoEntity record);

    /**
     *  获取用户所有类型最高等级的勋章
     * @param userId
     * @return
     */
    List<UserMedalRelationInfoEntity> getUserMaxLevelAchievementMedal(@Param("userId") Long userId);

    /**
     * 统计用户成就勋章数量
     * @param userId
     * @return
     */
    int countUserAchievementMedalNum(@Param("userId") Long userId);

    /**
     * 统计用户自定义勋章数
     * @param userId
     * @return
     */
    int countUserCustomMedalNum(@Param("userId") Long userId);

    /**
     * 获取另一个用户的展示勋章
     * @param userId
     * @return
     */
    List<SingleCustomMedalBaseVO> getOtherUserCustomMedalInfo(@Param("userId") Long userId);

    /**
     * 获取当前用户的展示勋章
     * @param userId
     * @return
     */
    List<SingleCustomMedalBaseVO> getMyUserCustomMedalInfo(@Param("userId") Long userId);


    /**
     * 获取用户某个勋章的拥有信息
     * @param userId
     * @param myMedalId
     * @return
     */
    UserMedalRelationInfoEntity getByUserIdAndMedalId(@Param("userId") Long userId, @Param("medalId") Long myMedalId);

    /**
     * 查询用户对应分类的最高等级勋章
     * @param userId
     * @param medalParentId
     * @return
     */
    UserMedalRelationInfoEntity getUserMaxLevelMedalInfo(@Param("userId") Long userId, @Param("medalParentId") Long medalParentId);

    /**
     * 获取自定义勋章详情
     * @param userId
     * @param medalId
     * @return
     */
    CustomMedalDetailVO getCustomMedalDetail(@Param("userId") Long userId, @Param("medalId") Long medalId);

    /**
     * 获取所有可使用的自定义勋章
     * @param userId
     * @return
     */
    List<SinglePreviewMedalVO> getAllUsableCustomMedalInfo(@Param("userId") Long userId);

    /**
     * 佩戴中的勋章
     * @param userId
     * @return
     */
    List<SinglePreviewMedalVO> getAllWearMedalInfo(@Param("userId") Long userId);

    /**
     * 用户穿戴勋章
     * @param userId
     * @param medalId
     * @param wearOrder
     * @return
     */
    int wearMedal(@Param("userId") Long userId, @Param("medalId") Long medalId, @Param("wearOrder") Integer wearOrder);

    /**
     * 卸下所有的用户勋章
     * @param userId
     * @return
     */
    int unWearUserMedal(@Param("userId") Long userId);

    /**
     *  根据用户ID获取用户的勋章信息
     * @param userId
     * @return
     */
    List<MainPageMedalImageDTO> getRelationListByUserId(@Param("userId") Long userId);

    /**
     * 根据父类id获取用户勋章列表
     * @param userId
     * @param parentId
     * @return
     */
    List<UserMedalRelationInfoEntity> getUserMedalListByUserAndParentId(@Param("userId") Long userId, @Param("medalParentId") Long parentId);


    /**
     * Returns the user's achievement medals in the compact form used by the manage views, beside
     * the custom medal list below.
     */
    List<MedalMiniVO> getUserAchievementMedalList(@Param("userId") Long userId);

    /**
     * 用户自定义勋章列表
     * @param userId
     * @return
     */
    List<CustomMedalVO> getUserCustomMedalList(@Param("userId") Long userId);

}

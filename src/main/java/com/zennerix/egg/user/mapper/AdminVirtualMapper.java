package com.zennerix.egg.user.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.zennerix.egg.user.model.dto.UserVirtualAdminDTO;
import com.zennerix.egg.user.model.dto.UserVirtualDTO;
import com.zennerix.egg.user.model.param.UserVirtualAdminParam;
import com.zennerix.egg.user.model.param.UserVirtualParam;
import com.zennerix.egg.user.model.vo.AdminVirtual;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 用户账号与虚拟账号关联
 */
@Mapper
public interface AdminVirtualMapper {

    /**
     * 保存操作记录
     * @param vo
     * @return
     */
    int insertSelective(AdminVirtual vo);

    /**
     * 判断用户账号是否已对虚拟账号做过指定类型的操作
     * @param adminUserId 用户账号id
     * @param adminType 操作类型
     * @param virtualUserId 虚拟账号id
     * @return
     */
    boolean existInfoByAdminAndType(@Param("adminUserId") Long adminUserId, @Param("adminType") Byte adminType, @Param("virtualUserId") Long virtualUserId);

    /**
     * 用户账号操作的虚拟账号 分页查询
     * @param page 分页信息
     * @param param 查询条件
     * @return
     */
    IPage<UserVirtualAdminDTO> getAdminVirtualList(@Param("page") IPage<UserVirtualAdminDTO> page,@Param("param") UserVirtualAdminParam param);

    /**
     * 分页查询虚拟用户的信息
     * @param page 分页条件
     * @param param 查询条件
     * @return
     */
    IPage<UserVirtualDTO> getVirtualList(@Param("page") IPage<UserVirtualDTO> page,@Param("param") UserVirtualParam param);
}

package com.zennerix.egg.message.facade.service;

/**
 * UserPushTagFacadeServiceMock implements this by ignoring every setLocation call.
 */
public interface UserPushTagFacadeService {

    /**
     * 设置用户位置标签
     * @param userId 用户ID
     * @param areaCode 地址编码
     */
    void setLocation(Long userId,String areaCode);

}

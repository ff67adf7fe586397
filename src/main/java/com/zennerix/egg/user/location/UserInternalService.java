/*
 * Declares two location operations: handling a user's manual location submission tagged with a
 * report type, and reporting position together with login info.
 */
package com.zennerix.egg.user.location;

import com.zennerix.egg.user.dto.LocationDTO;
import com.zennerix.egg.user.model.param.ChangeLocationParam;
import com.zennerix.egg.user.model.param.UserLocationParam;

/**
 * Only the contract is shown here, so no behaviour is defined.
 */
public interface UserInternalService {

    /**
     * 用户手动提交定位
     *
     * @param customType 上报类型
     */
    LocationDTO doPostingLocation(ChangeLocationParam param, String customType);

    /**
     * 上报位置信息
     */
    Boolean postUserPositionAndLoginInfo(UserLocationParam param);
}

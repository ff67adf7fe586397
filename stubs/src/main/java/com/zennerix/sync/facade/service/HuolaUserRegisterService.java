// Stand-in for a type of the sync (Six Enjoy / Huola) service's API (another service, not served by any registry).
package com.zennerix.sync.facade.service;

import com.zennerix.sync.facade.dto.UserRegisterDTO;
import com.zennerix.sync.facade.param.DelUserParam;
import com.zennerix.sync.facade.param.UserRegisterParam;

public interface HuolaUserRegisterService {

    UserRegisterDTO userRegister(UserRegisterParam userRegisterParam);

    Boolean delUser(DelUserParam delUserParam);
}

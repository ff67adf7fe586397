/*
 * Declares three operations keyed by Long ids: two return home page DTOs, and one takes a single
 * id and returns a Boolean.
 */
package com.zennerix.egg.user.support;

import com.zennerix.egg.user.model.dto.CustomerHomePageDTO;
import com.zennerix.egg.user.model.dto.OneselfHomePageDTO;

/**
 *<p>Description: 展示用户详细信息</p>
 */
public interface HomePageService {
    OneselfHomePageDTO getOneselfHomePage(Long uid);

    CustomerHomePageDTO getCustomerHomePage(Long uid, Long cuid);
	
	Boolean sendSystemMessage(Long cuid);
}

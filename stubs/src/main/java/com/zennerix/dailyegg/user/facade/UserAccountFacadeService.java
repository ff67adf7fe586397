// Stand-in for a type of the daily-egg service's API (another service, not served by any registry).
package com.zennerix.dailyegg.user.facade;

import com.zennerix.dailyegg.user.param.UserAccountOpsParam;
import com.zennerix.newidea.component.bo.Message;

/**
 * Egg and grain (food) accounts of the users.
 */
public interface UserAccountFacadeService {

    /** applies one account operation; a failed Message when it cannot be done */
    Message changeAccount(UserAccountOpsParam param);
}

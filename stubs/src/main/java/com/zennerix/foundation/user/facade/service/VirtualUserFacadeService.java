// Stand-in for a type of the foundation service's API (another service, not served by any registry).
package com.zennerix.foundation.user.facade.service;

import com.zennerix.foundation.user.facade.dto.VirtualUserDTO;

import java.util.List;

/**
 * Virtual (made-up) users.
 */
public interface VirtualUserFacadeService {

    /** the virtual user of this id, null when there is none */
    VirtualUserDTO get(Long userId);

    /** up to num different virtual users picked at random */
    List<VirtualUserDTO> getRandom(int num);
}

// Stand-in for a type of the sync (Six Enjoy / Huola) service's API (another service, not served by any registry).
package com.zennerix.sync.facade.service;

import java.util.List;

public interface SixEnjoyFriendsService {

    Boolean insertFriendsToSixEnjoy(Long userId, Long friendUserId);

    Boolean delFriendsToSixEnjoy(Long userId, Long friendUserId);

    Boolean isExistFriends(Long userId, Long friendUserId);

    List<Long> getFriendsIdByUserId(Long userId, Integer pageNum, Integer pageSize);
}

/*
 * Declares block and recommend limit checks per user id, plus a map of blocked ids.
 */
package com.zennerix.egg.user.service;

import java.util.Map;

public interface BlockUserService {

    Boolean isBlockLimitUser(Long userId);

    Boolean isRecommendLimitUser(Long userId);

    Map<Long, Integer> listBlockUser();
}

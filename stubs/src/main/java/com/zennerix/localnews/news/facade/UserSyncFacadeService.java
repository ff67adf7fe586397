// Stand-in for a type of the local-news service's API (another service, not served by any registry).
package com.zennerix.localnews.news.facade;

/**
 * Keeps the local-news copy of a user's location and follows in step.
 */
public interface UserSyncFacadeService {

    void changeLocation(Long userId, String code);

    void addFollow(Long userId, Long followId);

    void removeFollow(Long userId, Long followId);
}

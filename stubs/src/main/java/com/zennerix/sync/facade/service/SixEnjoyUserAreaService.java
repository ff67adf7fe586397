// Stand-in for a type of the sync (Six Enjoy / Huola) service's API (another service, not served by any registry).
package com.zennerix.sync.facade.service;

public interface SixEnjoyUserAreaService {

    void updateUserArea(Long userId, String area);
}

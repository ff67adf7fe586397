// Stand-in for a type of the sync (Six Enjoy / Huola) service's API (another service, not served by any registry).
package com.zennerix.sync.facade.service;

public interface SixEnjoyUserAccountService {

    Boolean addFoodsNum(Long userId, Integer foodsNum, String remark);

    Boolean subFoodsNum(Long userId, Integer foodsNum, String remark);

    Boolean addEggsNum(Long userId, Integer eggsNum, String remark);

    Boolean subEggsNum(Long userId, Integer eggsNum, String remark);
}

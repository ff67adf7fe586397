/*
 * Request parameter that carries a news id and exposes it through INewsIdSharding. The id is null
 * until set.
 */
package com.zennerix.egg.common.vo;

import com.zennerix.newidea.component.vo.BaseParam;

public class NewsIdShardingParam extends BaseParam implements INewsIdSharding {

    private Long newsId;

    @Override
    public Long getNewsId() {
        return newsId;
    }

    public void setNewsId(Long newsId) {
        this.newsId = newsId;
    }

}

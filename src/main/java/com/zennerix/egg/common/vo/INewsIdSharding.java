package com.zennerix.egg.common.vo;

/**
 * 文章id分表接口
 */
public interface INewsIdSharding {
    /**
     * 获取新闻id
     */
    Long getNewsId();
}

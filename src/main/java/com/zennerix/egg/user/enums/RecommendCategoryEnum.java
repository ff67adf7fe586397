/*
 * Lists recommendation categories, each holding a string equal to its constant's name, so getName
 * and name() agree.
 */
package com.zennerix.egg.user.enums;

/**
 * 推荐分类
 */
public enum RecommendCategoryEnum {

    /**
     * 普通推荐
     */
    NORMAL("NORMAL"),

    /**
     * 筛选推荐
     */
    FILTER("FILTER"),

    /**
     * 其他
     */
    OTHER("OTHER");

    private final String name;

    RecommendCategoryEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

/*
 * Lists recommendation types, same city or nearby; each stored string matches its constant's
 * name().
 */
package com.zennerix.egg.user.enums;

/**
 * 推荐类型
 */
public enum RecommendTypeEnum {

    /**
     * 同城
     */
    SAME_CITY("SAME_CITY"),

    /**
     * 附近
     */
    NEARBY("NEARBY");

    private final String name;

    RecommendTypeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

// Stand-in for the maker's component library (not served by any registry): the client platforms.
package com.zennerix.newidea.component.enums;

public enum PlatformEnum {
    ANDROID(1),
    IOS(2),
    WEB(3);

    private final Integer code;

    PlatformEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}

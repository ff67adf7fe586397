/*
 * Names template placeholders; each constant holds the key substituted into channel text.
 */
package com.zennerix.egg.user.model.enums;

public enum ChannelPlaceholder {

    CITY_NAME("cityName");

    private String placeholder;

    ChannelPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getPlaceholder() {
        return placeholder;
    }
}

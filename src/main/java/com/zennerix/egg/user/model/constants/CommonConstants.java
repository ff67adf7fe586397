/*
 * Holds a minute-precision date-time pattern as a static constant; the private constructor blocks
 * instantiation.
 */
package com.zennerix.egg.user.model.constants;

public class CommonConstants {
    public static final String DATE_FORMAT_TALENT_REGISTER="yyyy.MM.dd HH:mm";
    private CommonConstants() {
    }
}

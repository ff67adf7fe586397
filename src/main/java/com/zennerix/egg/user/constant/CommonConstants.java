/*
 * Holds two integer limit constants, each set to ten.
 */
package com.zennerix.egg.user.constant;

public class CommonConstants {


    public static final int ENTERTRANING_NUM_LIMIT = 10;

    public static final int INVITE_ORDER_NUM_LIMIT = 10;

}

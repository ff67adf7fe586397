/*
 * Checked exception that signals a user was created twice.
 */
package com.zennerix.egg.user.exception;

public class UserRepeatCreateException extends Exception {
    public UserRepeatCreateException() {
        super("用户重复创建");
    }

}

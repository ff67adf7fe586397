/*
 * Unchecked exception for management-system errors, so callers need not declare or catch it.
 */
package com.zennerix.egg.common.exception;

public class ManageSystemException extends RuntimeException{

    public ManageSystemException() {
    }

    public ManageSystemException(String message) {
        super(message);
    }

    public ManageSystemException(String message, Throwable cause) {
        super(message, cause);
    }
}

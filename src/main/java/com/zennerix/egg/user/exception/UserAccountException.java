/*
 * An unchecked account error whose retryable flag, fixed at construction, tells callers whether
 * the operation may be repeated.
 */
package com.zennerix.egg.user.exception;

/**
 * 用户账户业务异常，retryable表示是否可重试
 */
public class UserAccountException extends RuntimeException {

    private final boolean retryable;

    public UserAccountException(String message, boolean retryable) {
        super(message);
        this.retryable = retryable;
    }

    public boolean isRetryable() {
        return retryable;
    }
}

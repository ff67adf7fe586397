/*
 * Wraps Spring's DigestUtils to turn a byte array into its MD5 digest written as hexadecimal text.
 */
package com.zennerix.egg.user.utils;

import org.springframework.util.DigestUtils;

/**
 * 文件MD5工具
 */
public final class FileMd5Util {

    private FileMd5Util() {
    }

    /**
     * 文件内容的MD5（32位小写十六进制）
     */
    public static String getMd5(byte[] content) {
        return DigestUtils.md5DigestAsHex(content);
    }
}

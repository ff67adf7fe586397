/*
 * Declares one operation that maps a Date to a String.
 */
package com.zennerix.egg.user.support;

import java.util.Date;

/**
 *<p>Description: 获取用户年代</p>
 */
public interface NativeUserService {
	String getGeneration(Date birthday);
}

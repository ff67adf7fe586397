package com.zennerix.egg.user.warmlevel.impl.callback;

/**
 * 默认实现
 */
public class DefaultWarmActionCallback implements WarmActionCallback {

}

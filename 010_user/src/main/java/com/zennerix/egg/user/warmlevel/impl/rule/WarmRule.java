package com.zennerix.egg.user.warmlevel.impl.rule;

/**
 * 梦想值规则: the rule a warm action handler binds (WarmActionHandler.bindRules).
 */
public interface WarmRule {
}

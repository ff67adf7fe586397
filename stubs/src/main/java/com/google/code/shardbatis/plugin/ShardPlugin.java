// Stand-in for shardbatis's MyBatis plug-in (not served by any registry): before a statement is prepared, each
// configured table named in its SQL is replaced by the table that the table's ShardStrategy picks from the
// statement's parameter. A statement that already names a physical table (e.g. T_USER_VISIT_3) is left alone.
package com.google.code.shardbatis.plugin;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.ibatis.executor.statement.StatementHandler;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.reflection.SystemMetaObject;

import com.google.code.shardbatis.strategy.ShardStrategy;

@Intercepts(@Signature(type = StatementHandler.class, method = "prepare", args = {Connection.class, Integer.class}))
public class ShardPlugin implements Interceptor {

    private final Map<String, ShardStrategy> strategies;

    /** base table name -> the pattern that finds it as a whole word */
    private final Map<String, Pattern> tablePatterns = new HashMap<>();

    /**
     * @param strategies base table name -> its strategy
     */
    public ShardPlugin(Map<String, ShardStrategy> strategies) {
        this.strategies = strategies;
        strategies.keySet().forEach(table -> tablePatterns.put(table, Pattern.compile("\\b" + Pattern.quote(table) + "\\b")));
    }

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        Object handler = invocation.getTarget();
        // other plug-ins may wrap the handler first
        while (Proxy.isProxyClass(handler.getClass())) {
            handler = SystemMetaObject.forObject(Proxy.getInvocationHandler(handler)).getValue("target");
        }
        MetaObject routing = SystemMetaObject.forObject(handler);
        BoundSql boundSql = (BoundSql) routing.getValue("delegate.boundSql");
        String mapperId = ((MappedStatement) routing.getValue("delegate.mappedStatement")).getId();
        String sql = boundSql.getSql();
        for (Map.Entry<String, ShardStrategy> entry : strategies.entrySet()) {
            Matcher matcher = tablePatterns.get(entry.getKey()).matcher(sql);
            if (matcher.find()) {
                String table = entry.getValue().getTargetTableName(entry.getKey(), boundSql.getParameterObject(), mapperId);
                sql = matcher.replaceAll(Matcher.quoteReplacement(table));
            }
        }
        SystemMetaObject.forObject(boundSql).setValue("sql", sql);
        return invocation.proceed();
    }
}

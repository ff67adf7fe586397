/*
 * Holds the shared sequence for granting warm value and leaves the rule lookup and the after-write
 * bookkeeping to subclasses. Every outcome reaches the context's callback. failed is called when
 * no rule detail was loaded or the bound rule rejects the action; each of these returns an
 * unsuccessful Message with nothing written. postAction is called after a full grant. The warm
 * value, the flow row and the afterPost counters are written only on the success path, so a rule's
 * counter counts granted actions only.
 */
package com.zennerix.egg.user.warmlevel.impl.handler;

import com.zennerix.egg.user.mapper.warmlevel.UserWarmValueFlowMapper;
import com.zennerix.egg.user.model.vo.warmlevel.UserWarmValueFlow;
import com.zennerix.egg.user.model.vo.warmlevel.WarmRuleDetail;
import com.zennerix.egg.user.warmlevel.UserWarmLevelService;
import com.zennerix.egg.user.warmlevel.impl.callback.WarmActionCallback;
import com.zennerix.egg.user.warmlevel.impl.context.WarmActionContext;
import com.zennerix.newidea.component.bo.Message;
import com.zennerix.newidea.component.uuid.SequenceCreater;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Lazy;

/**
 * 温暖值操作模板: execAction loads the action's rule, the bound WarmRule decides, then the warm value
 * and its flow are written, afterPost keeps the handler's own counters and the cache and level-up
 * work follows.
 */
public abstract class AbstractWarmActionHandler implements WarmActionHandler {

    private static final Logger log = LoggerFactory.getLogger(AbstractWarmActionHandler.class);

    /**
     * Lazy: UserWarmLevelServiceImpl needs WarmHandlerProxy, which needs every handler.
     */
    @Lazy
    @Autowired
    private UserWarmLevelService userWarmLevelService;

    @Autowired
    private UserWarmValueFlowMapper userWarmValueFlowMapper;

    @Autowired
    private SequenceCreater sequenceCreater;

    @Autowired
    private ApplicationContext applicationContext;

    @Override
    public Message handle(WarmActionContext context) {
        WarmActionCallback callback = context.getCallback();
        callback.preAction(context);
        execAction(context);
        // Checked after execAction because that is where subclasses load the detail; the rule
        // check below reads its limitNum, so it must not run without one.
        if (context.getWarmRuleDetail() == null) {
            log.warn("温暖值规则未配置：{}", context.getAction());
            callback.failed(context);
            return Message.build(false).setMessage("温暖值规则未配置");
        }
        // The rule bean is fetched by the class that bindRules returns, so each rule class needs
        // exactly one bean in the context.
        if (!applicationContext.getBean(bindRules()).check(context)) {
            log.debug("不满足温暖值规则，不处理：{}", context);
            callback.failed(context);
            return Message.build(false).setMessage("不满足温暖值规则");
        }
        // getWarmValue prefers the value sent in the request and falls back to the rule's: a
        // request without a value, against a rule worth 5, adds 5.
        userWarmLevelService.updateUserWarmInfo(context.getUserId(), context.getWarmValue());
        UserWarmValueFlow flow = new UserWarmValueFlow();
        flow.setId(sequenceCreater.nextLongId());
        flow.setUserId(context.getUserId());
        flow.setWarmValue(context.getWarmValue());
        flow.setTypeDesc(context.getWarmRuleDetail().getTypeDesc());
        flow.setCreateTime(new Date());
        userWarmValueFlowMapper.insertSelective(flow);
        // afterPost runs only after the grant is stored. With limitNum 3 and a counter at 2, the
        // rule passes (2 < 3), afterPost lifts the counter to 3, and the next check fails.
        afterPost(context);
        userWarmLevelService.delWarmCacheWarmLevelUp(context);
        callback.postAction(context);
        return Message.build(true);
    }

    /**
     * 执行操作，加载操作对应的规则
     */
    protected abstract void execAction(WarmActionContext context);

    /**
     * 温暖值变更后的处理
     */
    protected abstract void afterPost(WarmActionContext context);

    protected WarmRuleDetail getWarmRule(String action) {
        return userWarmLevelService.getWarmRule(action);
    }
}

/*
 * Base for clipboard protocol handlers: each subclass reports its numeric type through getType(),
 * which ProtocalProcesser uses as its map key, and then handles the parsed DTO.
 */
package com.zennerix.egg.user.login.protocal;

import com.zennerix.egg.user.model.dto.ProtocalInfoStrategyDTO;
import com.zennerix.newidea.component.bo.Message;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 粘贴板处理器
 */
@Component
public abstract class AbstractProtocalStrategy {

    private static final Logger log = LoggerFactory.getLogger(AbstractProtocalStrategy.class);

    protected abstract Message doInvokeProtocal(ProtocalInfoStrategyDTO map);

    protected abstract Integer getType();

}

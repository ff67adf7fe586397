/*
 * Routes each medal counter message to the strategy bean whose counterType() matches it, using a
 * map built once from the strategy beans Spring injects.
 */
package com.zennerix.egg.user.medal.strategy;

import com.zennerix.egg.user.model.dto.medal.UserMedalCounterDTO;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Hands each counter message to the strategy whose counterType() it names.
 */
@Component
public class MedalCounterStrategyManager {

    private static final Logger log = LoggerFactory.getLogger(MedalCounterStrategyManager.class);

    private final Map<String, AbstractMedalCounterStrategy> strategyMap;

    /**
     * Collectors.toMap throws IllegalStateException when two strategies return the same
     * counterType, so duplicate types stop this bean from being created.
     */
    public MedalCounterStrategyManager(List<AbstractMedalCounterStrategy> strategies) {
        this.strategyMap = strategies.stream()
                .collect(Collectors.toMap(AbstractMedalCounterStrategy::counterType, Function.identity()));
    }

    public void handleCounterData(UserMedalCounterDTO userMedalCounterDTO) {
        AbstractMedalCounterStrategy strategy = strategyMap.get(userMedalCounterDTO.getCounterType());
        // A message with no matching strategy is logged and dropped; nothing is thrown to the
        // caller.
        if (strategy == null) {
            log.warn("没有处理该勋章计数类型的策略：{}", userMedalCounterDTO);
            return;
        }
        strategy.handleCounterData(userMedalCounterDTO);
    }
}

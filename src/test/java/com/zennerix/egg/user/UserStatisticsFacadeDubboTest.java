/*
 * Calls the statistics facade over a real Dubbo connection, to the provider the test context
 * exports on port 20991. The test inserts a statistics row under its nanoTime userId and applies
 * two increases and one reduction remotely. It then reads the row back through the local service
 * to check the totals. cleanUp deletes the row by id, which equals userId.
 */
package com.zennerix.egg.user;

import static org.assertj.core.api.Assertions.assertThat;

import org.apache.dubbo.config.ReferenceConfig;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import com.zennerix.egg.user.facade.enums.OperateTypeEnum;
import com.zennerix.egg.user.facade.enums.UserStatisticsTypeEnum;
import com.zennerix.egg.user.facade.param.UserStatisticsOperateParam;
import com.zennerix.egg.user.facade.service.UserStatisticsFacadeService;
import com.zennerix.egg.user.info.UserStatisticsService;
import com.zennerix.egg.user.mapper.UserStatisticsMapper;
import com.zennerix.egg.user.model.entity.UserStatisticsEntity;
import com.zennerix.newidea.component.bo.Message;

/** The statistics provider called over Dubbo, as another service calls it. */
@SpringBootTest(properties = {"dubbo.protocol.port=20991", "dubbo.application.qos-enable=false"})
class UserStatisticsFacadeDubboTest {

    @Autowired
    private UserStatisticsMapper userStatisticsMapper;

    @Autowired
    private UserStatisticsService userStatisticsService;

    private final Long userId = System.nanoTime();

    @AfterEach
    void cleanUp() {
        userStatisticsMapper.deleteById(userId);
    }

    @Test
    void increasesAndReducesCountsOverDubbo() {
        UserStatisticsEntity row = new UserStatisticsEntity();
        row.setId(userId);
        row.setUserId(userId);
        // The starting values are one fan and zero likes; the attention count is left unset.
        row.setFanNum(1);
        row.setLikeNum(0);
        userStatisticsMapper.insert(row);

        ReferenceConfig<UserStatisticsFacadeService> reference = new ReferenceConfig<>();
        reference.setInterface(UserStatisticsFacadeService.class);
        reference.setVersion("1.0.0");
        reference.setScope("remote");
        reference.setUrl("dubbo://127.0.0.1:20991");
        UserStatisticsFacadeService facade = reference.get();
        try {
            // Fans go from 1 + 2 to 3.
            assertThat(facade.operateUserStatistics(param(userId, UserStatisticsTypeEnum.FAN_NUM, OperateTypeEnum.INCREASE, 2)).isSuccess()).isTrue();
            assertThat(facade.operateUserStatistics(param(userId, UserStatisticsTypeEnum.LIKE_NUM, OperateTypeEnum.INCREASE, 3)).isSuccess()).isTrue();
            // Likes go from 0 + 3 to 3. Then 3 - 5 is held at 0 instead of -2, and the call still
            // reports success.
            assertThat(facade.operateUserStatistics(param(userId, UserStatisticsTypeEnum.LIKE_NUM, OperateTypeEnum.REDUCE, 5)).isSuccess()).isTrue();
            // userId + 1 has no statistics row, so this operation reports failure.
            Message unknown = facade.operateUserStatistics(param(userId + 1, UserStatisticsTypeEnum.FAN_NUM, OperateTypeEnum.INCREASE, 1));
            assertThat(unknown.isSuccess()).isFalse();
        } finally {
            // The reference is destroyed in finally so it is released even if an assertion fails.
            reference.destroy();
        }

        UserStatisticsEntity stored = userStatisticsService.selectUserStatisticsByUserId(userId);
        assertThat(stored.getFanNum()).isEqualTo(3);
        // a reduction stops at zero
        assertThat(stored.getLikeNum()).isZero();
        // The attention count that was never set reads back as zero.
        assertThat(stored.getAttentionNum()).isZero();
    }

    // Each request names the user, the counter, whether to increase or reduce, and the amount.
    private static UserStatisticsOperateParam param(Long userId, UserStatisticsTypeEnum type, OperateTypeEnum operate, int num) {
        UserStatisticsOperateParam param = new UserStatisticsOperateParam();
        param.setUserId(userId);
        param.setUserStatisticsType(type);
        param.setOperateTypeEnum(operate);
        param.setOperateNum(num);
        return param;
    }
}

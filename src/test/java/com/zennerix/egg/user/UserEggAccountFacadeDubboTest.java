/*
 * Calls the egg account provider through a Dubbo reference aimed at the provider that this same
 * Spring context exports on port 20991. It then reads the account row directly to check the
 * balances. The row is inserted with the mapper before any call and removed in cleanUp after the
 * test.
 */
package com.zennerix.egg.user;

import static org.assertj.core.api.Assertions.assertThat;

import org.apache.dubbo.config.ReferenceConfig;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import com.zennerix.egg.user.facade.enums.OperateTypeEnum;
import com.zennerix.egg.user.facade.param.UserEggOperateFoodsParam;
import com.zennerix.egg.user.facade.service.UserEggAccountFacadeService;
import com.zennerix.egg.user.mapper.UserAccountMapper;
import com.zennerix.egg.user.model.entity.UserAccountEntity;

/** The egg account provider called over Dubbo, as another service calls it. */
@SpringBootTest(properties = {"dubbo.protocol.port=20991", "dubbo.application.qos-enable=false"})
class UserEggAccountFacadeDubboTest {

    @Autowired
    private UserAccountMapper userAccountMapper;

    private final Long userId = System.nanoTime();

    @AfterEach
    void cleanUp() {
        userAccountMapper.deleteById(userId);
    }

    @Test
    void changesTheFoodBalanceAndRefusesAnOverdraft() {
        UserAccountEntity account = new UserAccountEntity();
        account.setId(userId);
        account.setUserId(userId);
        userAccountMapper.insert(account);

        ReferenceConfig<UserEggAccountFacadeService> reference = new ReferenceConfig<>();
        reference.setInterface(UserEggAccountFacadeService.class);
        reference.setVersion("1.0.0");
        // Scope remote with an explicit URL sends the call over the network to the local port
        // rather than resolving it inside this JVM, so the parameter and result cross the wire.
        reference.setScope("remote");
        reference.setUrl("dubbo://127.0.0.1:20991");
        UserEggAccountFacadeService facade = reference.get();
        try {
            // Balance trace from zero: increase 3 gives usable 3 and total 3, and reducing 4
            // exceeds it and must fail unchanged. Reducing 2 leaves usable 1 and used 2. userId +
            // 1 fails because it has no account row.
            assertThat(facade.operateFoods(param(userId, OperateTypeEnum.INCREASE, 3)).isSuccess()).isTrue();
            assertThat(facade.operateFoods(param(userId, OperateTypeEnum.REDUCE, 4)).isSuccess()).as("overdraft").isFalse();
            assertThat(facade.operateFoods(param(userId, OperateTypeEnum.REDUCE, 2)).isSuccess()).isTrue();
            assertThat(facade.operateFoods(param(userId + 1, OperateTypeEnum.INCREASE, 1)).isSuccess()).as("no account").isFalse();
        } finally {
            // destroy releases the reference even when an assertion throws.
            reference.destroy();
        }

        // Read straight from the table after the reference is gone, so the totals reflect only
        // what the provider committed.
        UserAccountEntity stored = userAccountMapper.selectById(userId);
        assertThat(stored.getUsableFoods()).isEqualTo(1);
        assertThat(stored.getAllFoods()).isEqualTo(3);
        assertThat(stored.getUsedFoods()).isEqualTo(2);
    }

    private static UserEggOperateFoodsParam param(Long userId, OperateTypeEnum type, int num) {
        UserEggOperateFoodsParam param = new UserEggOperateFoodsParam();
        param.setUserId(userId);
        param.setOperateTypeEnum(type);
        param.setGoodsNum(num);
        return param;
    }
}

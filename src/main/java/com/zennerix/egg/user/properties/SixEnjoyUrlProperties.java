package com.zennerix.egg.user.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 游戏合作方接口的配置属性
 */
@Data
@Component
@ConfigurationProperties("user.sixenjoy")
public class SixEnjoyUrlProperties {
    /**
     * 小程序绑定微信领取
     */
    private String wxBindAwardUrl = "https://api.partner.example/api/yangjixiadan/chicken/bangweixin_app_bxm";

    /**
     * 邀请好友后领取游戏食材
     */
    private String receiveFoodsUrl = "https://api.partner.example/api/yangjixiadan/Xiaochengxu/yaoqing_lingqu_bxm";

    /**
     * 可领取接口
     */
    private String canReceiveFoodsUrl = "https://api.partner.example/api/yangjixiadan/Xiaochengxu/yaoqing_foods_can_bxm";

    /**
     * 领取数量
     */
    private int awardNum = 100;

    /**
     * 邀请页
     */
    private String invitePage = "https://web.test.example/h5/egg/my.html#/MyInvitation?userId={userId}&token={token}";
}

/*
 * Holds activity settings that Spring binds from keys under the activity.config prefix. Lombok
 * generates the accessors. Each field keeps its initializer as the default when no matching key is
 * configured.
 */
package com.zennerix.dailyegg.integration.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "activity.config")
@Data
public class ActivityProperties {

    private Long joinCodeStartIndex = 10000000L;

    private Integer minimumActual = 10;

    private Integer halfHourMinNum = 15;

    private Integer halfHourMaxNum = 30;

    private Integer freeTimes = 1;

    private Boolean matchPhaseId = true;

    private Boolean noLimitWebJoinTimes = false;

    private boolean mockThirdParty = false;

    private boolean userInnerService = false;

    private String defaultHeadImg = "https://static.example/localnews_prod/common/default_square.png";

    private Integer maxCodeSize = 5;

    private String thirdPartyBaseUrl = "http://partner-api.example";

    private String bxmKey = "YOUR_BXM_KEY";

    /**
     * The {userId} and {token} segments are placeholders to be substituted before the page URL is
     * used.
     */
    private String lotteryIndexPage = "https://h5-test.example/h5/raffle/raffle.html#/raffleIndex?userId={userId}&token={token}";

    private String baseSixEnjoyCdnUrl = "https://cdn.shop-partner.example";

    private String goodsItemQueryUrl = "https://mall.shop-partner.example/api/wanlshop/product/lists";

    /**
     * Same endpoint family as goodsItemQueryUrl, differing only in the final path segment.
     */
    private String newGoodsItemQueryUrl = "https://mall.shop-partner.example/api/wanlshop/product/lists_bxm";

}

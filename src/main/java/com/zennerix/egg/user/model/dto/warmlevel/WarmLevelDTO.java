/*
 * Describes one warmth level band: the min and max warmth values it covers, its level number and
 * its image URL.
 */
package com.zennerix.egg.user.model.dto.warmlevel;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
@NoArgsConstructor
public class WarmLevelDTO {

    private Integer min;

    private Integer max;

    private Integer level;

    //等级图片
    private String levelUrl;

}

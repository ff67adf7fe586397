// Stand-in for a type of the daily-egg service's API (another service, not served by any registry).
package com.zennerix.dailyegg.common.event;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A user joined a lottery.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class JoinLotteryEvent implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long userId;
}

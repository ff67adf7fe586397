// Stand-in for a type of the sync (Six Enjoy / Huola) service's API (another service, not served by any registry).
package com.zennerix.sync.facade.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class UserAssociateDataDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer associateNum;
    private Integer equipmentNum;
    private Integer orderNumByDay;
    private Integer orderNumByWeek;
    private Integer orderNumByMonth;
}

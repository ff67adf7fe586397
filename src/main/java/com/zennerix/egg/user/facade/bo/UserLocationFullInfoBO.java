/*
 * Adds a location type code to the inherited user location fields.
 */
package com.zennerix.egg.user.facade.bo;

import lombok.Data;

/**
 * 用户地理位置完整信息
 *
 */
@Data
public class UserLocationFullInfoBO extends UserLocationBO {

    private Integer locationType;

}

/*
 * Reports a bind flag together with a food count for the user.
 */
package com.zennerix.egg.user.facade.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class UserBindWxFacadeDTO implements Serializable {
    private Boolean isBind;
    private Integer foodsNum;
}

/*
 * Describes one area: its code, short and full names, hot and level bytes, and lng and lat
 * coordinates; Lombok adds a builder and no-arg and all-args constructors.
 */
package com.zennerix.egg.facade.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 地区明细
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class LocationDetailDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    private String fullName;
    private Byte hot;
    private Byte level;
    private Double lng;
    private Double lat;
}

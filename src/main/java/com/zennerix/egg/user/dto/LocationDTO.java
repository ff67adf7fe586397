package com.zennerix.egg.user.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 地区: code and name, as the location service answers them.
 */
@Data
public class LocationDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both values are kept as received; this class neither trims nor checks them.
     */
    private String code;

    private String name;
}

/*
 * Serializable parameter object, built with the Lombok builder, for getSpecificConfig; platform,
 * curVer, chnl and key may each be null.
 */
package com.zennerix.egg.facade.dto;

import lombok.Builder;
import lombok.Data;

import java.io.Serializable;

/**
 * 客户端配置
 */
@Data
@Builder
public class ClientConfigParam implements Serializable {

    private Integer platform;
    private String curVer;
    private String chnl;
    private String key;

}

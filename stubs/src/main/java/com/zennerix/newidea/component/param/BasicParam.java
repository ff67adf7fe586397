// Stand-in for the maker's component library (not served by any registry): the common request parameters.
package com.zennerix.newidea.component.param;

import java.io.Serializable;

import lombok.Data;

@Data
public class BasicParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Server-side equipment id. */
    private Long devcId;
    /** See PlatformEnum. */
    private Integer platform;
    /** Distribution channel. */
    private String chnl;
    /** Client version, e.g. 2.0.1. */
    private String curVer;
    /** Client time in milliseconds. */
    private Long cliTime;
}

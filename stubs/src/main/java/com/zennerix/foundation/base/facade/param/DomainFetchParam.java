// Stand-in for a type of the foundation service's API (another service, not served by any registry).
package com.zennerix.foundation.base.facade.param;

import java.io.Serializable;

import lombok.Data;

@Data
public class DomainFetchParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /** name of the domain scene whose base URL is asked for */
    private String scene;
}

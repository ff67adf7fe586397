// Stand-in for a type of the foundation service's API (another service, not served by any registry).
package com.zennerix.foundation.base.facade.bo;

import java.io.Serializable;

public class EquipmentBO implements Serializable {
    private static final long serialVersionUID = 1L;
}

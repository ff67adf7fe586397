// Stand-in for the maker's component library (not served by any registry): base of transfer objects.
package com.zennerix.newidea.component.vo;

import java.io.Serializable;

public class BaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
}

// Stand-in for the maker's component library (not served by any registry): a page of results.
package com.zennerix.newidea.component.dto;

import java.io.Serializable;

public interface IPageModel<T> extends Serializable {
}

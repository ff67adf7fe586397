// Stand-in for a type of the foundation service's API (another service, not served by any registry).
package com.zennerix.foundation.base.facade.service;

import java.util.List;

public interface SensitiveWordFacadeService {

    boolean contains(String source);

    List<String> match(String source, boolean skipStopWord, boolean searchAll);
}

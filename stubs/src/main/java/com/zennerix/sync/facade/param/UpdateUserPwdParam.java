// Stand-in for a type of the sync (Six Enjoy / Huola) service's API (another service, not served by any registry).
package com.zennerix.sync.facade.param;

import java.io.Serializable;

public class UpdateUserPwdParam implements Serializable {
    private static final long serialVersionUID = 1L;
}

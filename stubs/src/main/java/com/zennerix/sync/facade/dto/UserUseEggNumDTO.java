// Stand-in for a type of the sync (Six Enjoy / Huola) service's API (another service, not served by any registry).
package com.zennerix.sync.facade.dto;

import java.io.Serializable;

public class UserUseEggNumDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}

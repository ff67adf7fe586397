// Stand-in for a type of the foundation service's API (another service, not served by any registry).
package com.zennerix.foundation.base.facade.enums;

public enum DomainViewScene {
}

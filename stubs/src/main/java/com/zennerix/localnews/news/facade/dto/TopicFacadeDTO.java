// Stand-in for a type of the local-news service's API (another service, not served by any registry).
package com.zennerix.localnews.news.facade.dto;

import java.io.Serializable;

public class TopicFacadeDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}

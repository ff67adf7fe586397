/*
 * Hands out a new protocol builder on every call, one factory method per app destination, so no
 * builder is shared between callers. The first six methods pass each builder a DomainFacadeService
 * looked up lazily from the Spring context. The group chat, message center and comment/like tab
 * builders get null instead, so they never trigger the lookup.
 */
package com.zennerix.egg.common.url;

import com.zennerix.foundation.base.facade.service.DomainFacadeService;
import com.zennerix.newidea.component.tools.SpringContextHolder;

public class ProtocolFactory {

    private static DomainFacadeService domainFacadeService;

    /**
     * The bean is fetched on first use and kept in the static field, so the Spring context must be
     * ready by the first call of any method that needs it.
     */
    private static DomainFacadeService getDomainIntegrationService(){
        if(domainFacadeService == null){
            domainFacadeService = SpringContextHolder.getBean(DomainFacadeService.class);
        }
        return domainFacadeService;
    }

    public static PostProtocolBuilder forumPost() {
        return new PostProtocolBuilder(getDomainIntegrationService());
    }

    public static H5UrlProtocolBuilder appH5() {
        return new H5UrlProtocolBuilder(getDomainIntegrationService());
    }

    public static TabBarIndexProtocolBuilder tabbarIndex() {
        return new TabBarIndexProtocolBuilder(getDomainIntegrationService());
    }

    public static TopicProtocolBuilder topic() {
        return new TopicProtocolBuilder(getDomainIntegrationService());
    }

    public static HomeProtocolBuilder home(){
        return new HomeProtocolBuilder(getDomainIntegrationService());
    }

    public static GoodsDetailProtocolBuilder goods() {
        return new GoodsDetailProtocolBuilder(getDomainIntegrationService());
    }

    public static GroupChatProtocolBuilder groupChat(){
        // Null is passed instead of the facade, so creating this builder needs no Spring context.
        return new GroupChatProtocolBuilder(null);
    }

    public static MessageCenterProtocolBuilder messageCenter() {
        return new MessageCenterProtocolBuilder(null);
    }

    public static CommentOrLikeTabProtocolBuilder commentAndLikeTab(){
        return new CommentOrLikeTabProtocolBuilder(null);
    }
}

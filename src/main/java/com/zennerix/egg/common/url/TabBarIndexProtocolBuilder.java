package com.zennerix.egg.common.url;

import com.zennerix.foundation.base.facade.service.DomainFacadeService;

import org.apache.commons.lang3.StringUtils;

public class TabBarIndexProtocolBuilder extends AbstractProtocolBuilder {

    TabBarIndexProtocolBuilder(DomainFacadeService domainIntegrationService) {
        super(domainIntegrationService);
    }

    public AppProtocolBuilder create(){
        return new AppProtocolBuilder();
    }

    public class AppProtocolBuilder{
        StringBuilder addr = new StringBuilder();

        public String index(Integer type){
            if(StringUtils.isNoneBlank(this.addr)){
                this.addr.append("&");
            }
            addr.append("index=" + type);
            return build();
        }

        public AppProtocolBuilder addIos(String addr){
            if(StringUtils.isNoneBlank(this.addr)){
                this.addr.append("&");
            }
            this.addr.append("className_iOS=" + addr);
            return this;
        }

        public AppProtocolBuilder addAndRoid(String addr){
            if(StringUtils.isNoneBlank(this.addr)){
                this.addr.append("&");
            }
            this.addr.append("tabName=" + addr);
            return this;
        }

        /**
         * The buffer is not reset, so repeated calls return the same URL; with nothing added the
         * URL ends in "?".
         */
        public String build(){
            return "egg://function/tabbarIndex?" + addr.toString();
        }
    }

}

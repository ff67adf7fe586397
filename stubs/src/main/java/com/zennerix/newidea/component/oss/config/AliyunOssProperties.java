// Stand-in for the maker's component library (not served by any registry): settings of the object store.
package com.zennerix.newidea.component.oss.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

import lombok.Data;

@Data
@Component
@ConfigurationProperties(prefix = "aliyun.oss")
public class AliyunOssProperties {
    /** Base URL of stored files. */
    private String cdnUrl;
    /** Folder that the local stand-in of the object store writes to. */
    private String localDir;
}

/*
 * Spring Boot binds the properties under the recommend.config prefix into this component's fields.
 */
package com.zennerix.egg.user.properties;

import java.util.List;
import java.util.Map;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@ConfigurationProperties("recommend.config")
@Data
@Component
public class RecommendProperties {
    private Map<String, String> weight;

    private Map<String, String> formula;

    private List<Long> ignoreUserList;

    /**
     * This keeps 7200 when no value is configured for it.
     */
    private Integer cacheInterval = 7200;
}

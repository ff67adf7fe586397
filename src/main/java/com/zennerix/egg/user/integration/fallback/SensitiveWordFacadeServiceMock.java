/*
 * Fallback for the sensitive-word facade that logs the text and reports no sensitive words, so
 * text passes both checks while the service is down.
 */
package com.zennerix.egg.user.integration.fallback;

import com.zennerix.foundation.base.facade.service.SensitiveWordFacadeService;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SensitiveWordFacadeServiceMock implements SensitiveWordFacadeService {
    private static final Logger log = LoggerFactory.getLogger(SensitiveWordFacadeServiceMock.class);

    @Override
    public boolean contains(String source) {
        log.error("调用是否包含敏感词失败，文本内容: {}", source);
        // False means the source counts as free of sensitive words.
        return false;
    }

    public List<String> match(String source, boolean skipStopWord, boolean searchAll) {
        log.error("调用匹配敏感词服务失败，文本信息:{}, 是否跳过停顿处：{}, 是否搜索多有内容：{}", source, skipStopWord, searchAll);
        // EMPTY_LIST is immutable; callers must not add to it.
        return Collections.EMPTY_LIST;
    }
}

// Stand-in for the maker's component library (not served by any registry): unique ids for new rows.
package com.zennerix.newidea.component.uuid;

import org.springframework.stereotype.Component;

import com.zennerix.newidea.component.uuid.config.SequenceHolder;

@Component
public class SequenceCreater {
    public Long nextLongId() {
        return SequenceHolder.nextLongId();
    }
}

/*
 * Spring component that builds a per-user task name for removing user auth.
 */
package com.zennerix.egg.user.timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class RemoveUserAuthTask {
    private final static Logger log = LoggerFactory.getLogger(RemoveUserAuthTask.class);

    public static String generateTaskName(Long userId){
        // A colon joins prefix and id, so userId 42 gives RemoveUserAuthTask:42, and null gives
        // RemoveUserAuthTask:null.
        return "RemoveUserAuthTask"+ ":" + userId;
    }

}

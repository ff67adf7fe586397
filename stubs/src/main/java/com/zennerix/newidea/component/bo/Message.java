// Stand-in for the maker's component library (not served by any registry): the result of a service call.
package com.zennerix.newidea.component.bo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Message implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean success;
    private String lastMessage;
    private Map<String, Object> paramMap = new HashMap<>();

    public static Message build() {
        return build(true);
    }

    public static Message build(boolean success) {
        Message message = new Message();
        message.success = success;
        return message;
    }

    public static Message build(boolean success, String lastMessage) {
        return build(success).setMessage(lastMessage);
    }

    /** Success when the statement touched at least one row. */
    public static Message build(int rows) {
        return build(rows > 0);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public Message setMessage(String lastMessage) {
        this.lastMessage = lastMessage;
        return this;
    }

    public Message addParam(String key, Object value) {
        paramMap.put(key, value);
        return this;
    }

    public Object getParam(String key) {
        return paramMap.get(key);
    }

    public Map<String, Object> getParamMap() {
        return paramMap;
    }
}

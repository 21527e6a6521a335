/* Stand-in for the RudderStack SDK's event properties (see RudderClient). */
package com.rudderstack.android.sdk.core;

import java.util.HashMap;
import java.util.Map;

public class RudderProperty {
    private final Map<String, Object> map = new HashMap<>();

    public void putValue(String key, Object value) {
        map.put(key, value);
    }

    public Map<String, Object> getMap() {
        return map;
    }
}

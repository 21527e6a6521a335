/* Stand-in for the RudderStack SDK's user traits (see RudderClient). */
package com.rudderstack.android.sdk.core;

import java.util.HashMap;
import java.util.Map;

public class RudderTraits {
    private final Map<String, Object> values = new HashMap<>();

    public RudderTraits put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    Map<String, Object> values() {
        return values;
    }
}

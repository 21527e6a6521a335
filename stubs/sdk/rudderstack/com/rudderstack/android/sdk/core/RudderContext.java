/* Stand-in for the RudderStack SDK's context (see RudderClient): only the traits map. */
package com.rudderstack.android.sdk.core;

import java.util.HashMap;
import java.util.Map;

public class RudderContext {
    private final Map<String, Object> traits = new HashMap<>();

    public Map<String, Object> getTraits() {
        return traits;
    }
}

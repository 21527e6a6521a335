// Plain stand-in for the AdTrace attribution SDK (io.adtrace.sdk), which no package registry serves.
// It holds only the members the app calls and does no tracking: nothing is recorded or sent.
package io.adtrace.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/** An event under its AdTrace token, with callback parameters. */
public class AdTraceEvent {
    private final String eventToken;
    private final Map<String, String> callbackParameters = new LinkedHashMap<>();

    public AdTraceEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void addCallbackParameter(String key, String value) {
        callbackParameters.put(key, value);
    }
}

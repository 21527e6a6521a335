/*
 * Stand-in for the RudderStack Android SDK client (com.rudderstack.android.sdk:core), which no
 * registry here serves. Only the members the app calls; it sends nothing and keeps the calls in
 * memory (identified user, tracked events) so that code and tests can look at them.
 */
package com.rudderstack.android.sdk.core;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RudderClient {
    private static RudderClient instance;
    private static String deviceToken;

    private final RudderContext rudderContext = new RudderContext();
    private final List<Map.Entry<String, RudderProperty>> tracked = new ArrayList<>();
    private String userId;

    public static synchronized RudderClient getInstance(Context context, String writeKey, RudderConfig config) {
        if (instance == null) instance = new RudderClient();
        return instance;
    }

    public static void putDeviceToken(String token) {
        deviceToken = token;
    }

    public static String getDeviceToken() {
        return deviceToken;
    }

    public RudderContext getRudderContext() {
        return rudderContext;
    }

    public synchronized void identify(String userId, RudderTraits traits, RudderOption option) {
        this.userId = userId;
        if (traits != null) rudderContext.getTraits().putAll(traits.values());
    }

    public synchronized void track(String event, RudderProperty property) {
        tracked.add(new java.util.AbstractMap.SimpleEntry<>(event, property));
    }

    public synchronized void reset() {
        userId = null;
        rudderContext.getTraits().clear();
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized List<Map.Entry<String, RudderProperty>> getTracked() {
        return new ArrayList<>(tracked);
    }
}

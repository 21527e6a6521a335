/* Stand-in for the RudderStack SDK's configuration (see RudderClient): the builder keeps the values it is given. */
package com.rudderstack.android.sdk.core;

public class RudderConfig {
    public String dataPlaneUrl;
    public String controlPlaneUrl;
    public boolean trackLifecycleEvents;
    public boolean recordScreenViews;
    public int logLevel;

    public static class Builder {
        /**
         * Fields not set here stay null, false or 0, whereas the SDK's builder starts from
         * defaults of its own.
         */
        private final RudderConfig config = new RudderConfig();

        public Builder withDataPlaneUrl(String url) { config.dataPlaneUrl = url; return this; }

        public Builder withControlPlaneUrl(String url) { config.controlPlaneUrl = url; return this; }

        public Builder withTrackLifecycleEvents(boolean track) { config.trackLifecycleEvents = track; return this; }

        public Builder withRecordScreenViews(boolean record) { config.recordScreenViews = record; return this; }

        public Builder withLogLevel(int level) { config.logLevel = level; return this; }

        public RudderConfig build() { return config; }
    }
}

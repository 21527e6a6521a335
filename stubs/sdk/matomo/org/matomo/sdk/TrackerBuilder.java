// Plain stand-in for the Matomo Android SDK (org.matomo.sdk), which no package registry serves.
// It holds only the members the app calls and does no tracking: nothing is recorded or sent.
package org.matomo.sdk;

/** A tracker's settings: server URL, site id, name and the application's base URL. */
public class TrackerBuilder {
    private final String apiUrl;
    private final int siteId;
    private final String trackerName;
    private String applicationBaseUrl;

    public TrackerBuilder(String apiUrl, int siteId, String trackerName) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
        this.trackerName = trackerName;
    }

    public String getApplicationBaseUrl() {
        return applicationBaseUrl;
    }

    public TrackerBuilder setApplicationBaseUrl(String applicationBaseUrl) {
        this.applicationBaseUrl = applicationBaseUrl;
        return this;
    }

    public Tracker build(Matomo matomo) {
        return new Tracker(matomo, this);
    }
}

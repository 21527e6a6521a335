// Plain stand-in for the Matomo Android SDK (org.matomo.sdk), which no package registry serves.
// It holds only the members the app calls and does no tracking: nothing is recorded or sent.
// The app's graph hands the tracker to its Matomo analytics provider as its event sink.
package org.matomo.sdk;

import java.util.Map;
import sink.AnalyticsEventSink;

/** A tracker built from a TrackerBuilder; events given to it are dropped. */
public class Tracker implements AnalyticsEventSink {
    protected Tracker(Matomo matomo, TrackerBuilder config) {
    }

    @Override
    public void trackEvent(String name, Map<?, ?> params) {
    }
}

// Plain stand-in for the AdTrace attribution SDK (io.adtrace.sdk), which no package registry serves.
// It holds only the members the app calls and does no tracking: nothing is recorded or sent.
package io.adtrace.sdk;

import java.io.Serializable;

public class AdTraceAttribution implements Serializable {
    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
}

package app.transport;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public final class DroppedEventInfo {

    public final long eventCount;
    public final LogEventDropped.Reason reason;

    // Touches the default reason at class initialisation; the value is not kept.
    static {
        LogEventDropped.Reason defaultReason = LogEventDropped.Reason.REASON_UNKNOWN;
    }

    /**
     * Neither value is checked: a negative count or a null reason is stored as given.
     */
    public DroppedEventInfo(long eventCount, LogEventDropped.Reason reason) {
        this.eventCount = eventCount;
        this.reason = reason;
    }
}

package app.transport;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

public final class EventBatch {

    public static final int DEFAULT_COUNT = 0;

    public final TimeWindow timeSpan;
    public final List events;
    public final SpanHolder quota;
    public final String token;

    // The list is built only for its side effect at class initialisation and then discarded.
    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    /**
     * The events list is stored as given, not copied, so later changes made by the caller show
     * through.
     */
    public EventBatch(TimeWindow timeSpan, List events, SpanHolder quota, String token) {
        this.timeSpan = timeSpan;
        this.events = events;
        this.quota = quota;
        this.token = token;
    }
}

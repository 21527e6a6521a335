/*
 * Same shape as TimeSpan but a separate type; neither converts to the other.
 */
package app.transport;

public final class TimeWindow {

    public final long start;
    public final long end;

    public TimeWindow(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
